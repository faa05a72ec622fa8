/*
 * Shows the signed-in user's avatar, nickname, intro and bound phone, read from
 * SharedPreferencesUtil on every onResume. The name and intro rows open edit screens under request
 * code 1234; their result carries a UserInfoUpdate that is shown, stored and broadcast. The avatar
 * row starts a chain in a fixed order: gallery pick, getPath shrinking the image off the main
 * thread, startPhotoZoom launching a crop into crop.jpg, then decoding, rounding, showing and
 * uploading that file. cropFile and cropImageUri are set by startPhotoZoom and read when the crop
 * returns, so that step must run first. The phone row opens BindPhoneActivity when no mobile is
 * stored, otherwise an unbind dialog that leads to VerifyPhoneActivity.
 */
package com.talrevia.voice.ui.center;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.HttpAssist;
import com.talrevia.voice.entity.Avatar;
import com.talrevia.voice.entity.UserInfoUpdate;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.ui.dialog.UnBindPhoneDialog;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.GlideLoadCircleUtil;
import com.talrevia.voice.utils.ImageUtils;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.TxtUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private ImageView back;
    private ImageView avatarImg;
    private TextView nickName;
    private TextView introduce;
    private RelativeLayout nickNameRLayout;
    private RelativeLayout introduceRLayout;
    private List<String> mPermissionList = new ArrayList<>();

    private TextView tvBindPhone;
    private RelativeLayout rlBindPhone;
    private UnBindPhoneDialog unBindPhoneDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        mContext = this;
        init$setClick();
    }

    /**
     * Binds the views and makes this activity the click listener for the back button and the
     * intro, name, avatar and phone rows; onClick tells them apart by view id.
     */
    private void init$setClick() {
        back = (ImageView) findViewById(R.id.activity_user_info_back_iv);
        avatarImg = (ImageView) findViewById(R.id.activity_user_info_avatar_iv);
        nickName = (TextView) findViewById(R.id.activity_user_info_name_tv);
        introduce = (TextView) findViewById(R.id.activity_user_info_intro_tv);
        nickNameRLayout = (RelativeLayout) findViewById(R.id.activity_user_info_name_rl);
        introduceRLayout = (RelativeLayout) findViewById(R.id.activity_user_info_intro_rl);
        introduceRLayout.setOnClickListener(this);
        nickNameRLayout.setOnClickListener(this);
        findViewById(R.id.activity_user_info_avatar_rl).setOnClickListener(this);
        back.setOnClickListener(this);
        rlBindPhone = findViewById(R.id.rl_bindphone);
        tvBindPhone = findViewById(R.id.tv_bindphone);
        rlBindPhone.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so values stored in preferences while another screen was on top
        // appear when this one returns.
        refreshUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is both the request code used by the two edit pages and the result code they must
        // return; in that case data is dereferenced without a null check.
        if (1234 == requestCode && 1234 == resultCode) {
            UserInfoUpdate userInfo = (UserInfoUpdate) data.getSerializableExtra("user_info");
            updateSettingUserInfoUI(userInfo);
        } else if (REQUEST_GALLERY == requestCode) {//相册
            if (resultCode == RESULT_OK) {
                // REQUEST_CAMERA (3) is passed, not REQUEST_GALLERY, because getPath only shrinks
                // the picked image when its code equals REQUEST_CAMERA.
                getPath(REQUEST_CAMERA, data.getData());
            }
        } else if (CROP_SMALL_PICTURE == requestCode) {//从剪切图片返回的数据
            if (resultCode == RESULT_OK) {
                // The image is read from cropImageUri, not from data, because the crop was started
                // with return-data false and writes to the EXTRA_OUTPUT file.
                if (data != null) {
                    try {
                        InputStream cropStream = getContentResolver().openInputStream(cropImageUri);
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(cropStream);
                        } finally {
                            try {
                                if (cropStream != null) {
                                    cropStream.close();
                                }
                            } catch (IOException ignored) {
                            }
                        }
                        bitmap = toRoundBitmap(bitmap);
                        if (null != bitmap && null != avatarImg) {
                            avatarImg.setImageBitmap(bitmap);
                        }
                        // With no network the rounded image is still shown locally, but the upload
                        // is skipped and a toast is shown instead.
                        if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                            TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试");
                            return;
                        }
                        // Uploads the file at cropFile's path, the same file cropImageUri points
                        // to, not the rounded bitmap shown on screen.
                        File avatarFile = new File(cropFile.getAbsolutePath());
                        upLoadAvatar(avatarFile);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            StringBuilder log = new StringBuilder();
            log.append("否則 - requestCode---->").append(requestCode).append("resultCode-->").append(resultCode);
        }
    }

    /**
     * A null update returns without broadcasting; a non-null update with null data still
     * broadcasts. Only name and intro are written to preferences here; the avatar is just loaded
     * into the view.
     */
    private void updateSettingUserInfoUI(UserInfoUpdate userInfo) {
        if (userInfo == null) {
            return;
        }
        UserInfoUpdate.DataBean data = userInfo.getData();
        if (data != null) {
            String nickName = data.getNickName();
            String intro = data.getIntro();
            String avatar = data.getAvatar();
            this.nickName.setText(nickName);
            introduce.setText(intro);
            // 存入本地，onResume 的刷新读取的是本地数据
            SharedPreferencesUtil.getInstance().putUserName(this, nickName);
            SharedPreferencesUtil.getInstance().putUserIntro(this, intro);
            if (null != avatarImg) {
                GlideLoadCircleUtil.getInstance().glideLoad(this, avatar, avatarImg);
            }
        }
        sendMstForUpdateSettingUserInfo(userInfo);
    }

    /**
     * Broadcasts the whole UserInfoUpdate under the action com.talrevia.uinfo.modify for any
     * receiver registered for it.
     */
    private void sendMstForUpdateSettingUserInfo(UserInfoUpdate userinfo) {
        Intent intent = new Intent();
        intent.putExtra("user_info", userinfo);
        intent.setAction("com.talrevia.uinfo.modify");
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_user_info_intro_rl:
                gotoModifyIntroPage();
                break;
            case R.id.activity_user_info_back_iv:
                finish();
                break;
            case R.id.activity_user_info_name_rl:
                gotoModifyNickNamePage();
                break;
            case R.id.activity_user_info_avatar_rl:
                selectFromGallery();
                break;
            case R.id.rl_bindphone:
                // The stored mobile decides the action: empty means bind a phone, otherwise offer
                // to unbind it.
                if(TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserMobile(mContext))){
                    BindPhoneActivity.actionStart(this,0);
                } else {
                    unBindPhone();
                }
                break;
        }
    }

    /**
     * Shares request code 1234 with the nickname page, so onActivityResult handles both results
     * through the same branch.
     */
    private void gotoModifyIntroPage() {
        Intent intent = new Intent();
        intent.setClass(mContext, ModifyIntroActivity.class);
        startActivityForResult(intent, 1234);
    }

    private void gotoModifyNickNamePage() {
        Intent intent = new Intent();
        intent.setClass(mContext, ModifyNickNameActivity.class);
        startActivityForResult(intent, 1234);
    }

    /**
     * Request codes for this screen: REQUEST_GALLERY is 1, CROP_SMALL_PICTURE is 2, and
     * REQUEST_CAMERA (3) is only used as the flag that makes getPath do its work.
     */
    protected static final int REQUEST_CAMERA = 3;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Set in startPhotoZoom and read in onActivityResult when the crop returns.
     */
    private Uri cropImageUri;
    File cropFile;
    protected static final int REQUEST_GALLERY = 1; //从相册获取;相册的requestCode=1


    /**
     * Encodes the bitmap as JPEG at quality 100 into an in-memory byte array.
     */
    private byte[] Bitmap2Byte(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * The non-cancelable progress dialog is built and shown in onPreExecute on the main thread.
     * The upload runs in doInBackground, and onPostExecute dismisses the dialog and hands the raw
     * response to dealAvatarResult on the main thread.
     */
    private void upLoadAvatar(File avatarFile) {
        new AsyncTask<Void, Void, String>() {

            ProgressDialog progressDialog = null;

            @Override
            protected String doInBackground(Void... voids) {
                String finalResult = getUploadAvatarResult(avatarFile);
                return finalResult;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                dealAvatarResult(s);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(UserInfoActivity.this);
                progressDialog.setTitle("头像上传中...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }.execute();

    }

    /**
     * Reads code and message from the JSON. On code 0 it parses the body as Avatar with Gson,
     * loads and stores the new avatar URL, and broadcasts the change. Any other code is joined to
     * the message with no separator, e.g. code 401 with message "x" gives "401x", which goes to
     * LoginInvalidDealUtil. A response that fails to parse ends in the failure toast.
     */
    private void dealAvatarResult(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");
            if (code == 0) {
                //成功的返回解析头像
                Gson gson = new Gson();
                Avatar avtarBean = gson.fromJson(s, new TypeToken<Avatar>() {
                }.getType());
                String avatar = avtarBean.getData().getAvatar();
                if (null != avatarImg) {
                    GlideLoadCircleUtil.getInstance().dealAvatar(mContext, avatar, avatarImg);
                }
                TipsUtil.getInstance().showToast(mContext, "头像上传成功！");
                SharedPreferencesUtil.getInstance().putUserAvatar(mContext, avtarBean.getData().getAvatar());
                avatarBroadcase();
            } else {
                String toastInfo = code + message;
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, toastInfo);
            }
        } catch (Exception e) {
            TipsUtil.getInstance().showToast(mContext, "头像上传失败！");
        }
    }

    /**
     * The broadcast carries no extras; only its action signals that the avatar changed.
     */
    private void avatarBroadcase() {
        Intent intent = new Intent("action.shfy.avatar");
        sendBroadcast(intent);
    }

    /**
     * Written by the upload callbacks and read by getUploadAvatarResult; it keeps its value
     * between uploads.
     */
    private String result;

    /**
     * Returns whatever the result field holds once uploadFile returns. onFinish overwrites it only
     * with a non-empty response and onError clears it, so a null or an earlier response
     * can come back.
     */
    private String getUploadAvatarResult(File avatarFile) {
        new HttpAssist();
        HttpAssist.uploadFile(avatarFile, mContext, new HttpAssist.HttpCallBackListener() {
            @Override
            public void onError(Exception error) {
                error.printStackTrace();
                result = null;
            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    result = response;
                }
            }
        });
        return result;
    }

    //读取相册图片
    private void selectFromGallery() {

        // Opens a picker over external images; the chosen item's URI comes back in data.getData()
        // under REQUEST_GALLERY.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentFromGallery, REQUEST_GALLERY);
    }


    /**
     * Launches the crop action with a fixed 1:1 frame and a 200×200 output. The result is written
     * to crop.jpg in the external cache instead of being returned in the intent.
     */
    private void startPhotoZoom(Uri srcUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");

        // On Android N and later, grants the crop app temporary read access to the source content
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        }

        intent.putExtra("crop", "true");
        intent.putExtra("scale",true);
        /**
         * The x-axis ratio to crop the picture.
         * The initial value will also be used as the aspect ratio of the crop frame.
         */
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", false);
        // crop.jpg is deleted and recreated before each crop, so onActivityResult cannot read an
        // image left over from an earlier crop.
        cropFile = new File(getExternalCacheDir(), "crop.jpg");
        try {
            if (cropFile.exists()) {
                cropFile.delete();
            }
            cropFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        cropImageUri = Uri.fromFile(cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //关闭人脸识别
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * Clips the image to a circle. For a 300×200 bitmap, side is 200 and roundPx is 100, so a
     * 200×200 rounded rect (a circle) is drawn at the top-left of a transparent 300×200 output.
     * SRC_IN then draws the whole bitmap scaled into that 200×200 square, keeping only the pixels
     * inside the circle. A null input returns null.
     */
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side;

        if (width < height) {
            side = width;
        } else {
            side = height;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final RectF rectF = new RectF(0, 0, side, side);
        // side / 2 is integer division before widening to float, so an odd side such as 201 gives
        // a radius of 100.
        float roundPx = side / 2;

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);// 画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。

        // SRC_IN keeps the source bitmap's pixels only where the circle was already painted,
        // leaving everything else transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, rectF, paint);
        return output;
    }

    /**
     * Shared between getPath's background and main-thread steps; it keeps its last value, so a run
     * that skips the shrink step returns the earlier path.
     */
    String croppedPicPath = null;

    /**
     * In the background, resolves the picked URI to a file path and shrinks it with
     * ImageUtils.getSmallBitmap, which yields a path. On the main thread it turns that path into a
     * content URI and starts the crop; a null path ends the chain silently.
     */
    private void getPath(int REQUESTCODE_PIC, final Uri uri) {

        new AsyncTask<Void, Void, String>() {
            private ProgressDialog progressDialog = null;

            @Override
            protected String doInBackground(Void... voids) {

                if (REQUEST_CAMERA == REQUESTCODE_PIC) {
                    croppedPicPath = ImageUtils.getInstance().getSmallBitmap(ImageUtils.getInstance().getPhotoPath(UserInfoActivity.this, uri));
                }

                return croppedPicPath;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Reads the field instead of s; both hold the same value here.
                if (croppedPicPath != null) {
                    Uri imageContentUri = ImageUtils.getInstance().getImageContentUri(UserInfoActivity.this, new File(croppedPicPath));
                    startPhotoZoom(imageContentUri);
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(UserInfoActivity.this);
                progressDialog.setTitle("请稍等...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }.execute();

    }

    /**
     * Reads the MediaStore DATA column from the first row for the URI. It expects a non-null
     * cursor with at least one row.
     */
    private String getPicPath(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = this.getContentResolver().query(uri, proj, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(proj[0]);
        String imgPath = cursor.getString(columnIndex); // 图片在的SD卡中的路径
        cursor.close();
        return imgPath;
    }

    private void checkPermission() {

    }

    /**
     * Prints the three formats produced by DateTime to standard output.
     */
    public class DateDemo07 {

        /**
         * 获取日期时间
         */
        public void printDate() {
            DateTime dateTime = new DateTime();

            System.out.println("系统日期：" + dateTime.getDate());
            System.out.println("中文日期：" + dateTime.getDateComplete());
            System.out.println("时间戳：" + dateTime.getTimeStamp());
        }
    }

    /**
     * Each getter builds a new SimpleDateFormat into sdf and formats the current time.
     * getTimeStamp yields 17 digits: 4 for the year, 2 each for month, day, hour, minute and
     * second, and 3 for milliseconds.
     */
    class DateTime {
        private SimpleDateFormat sdf = null;

        /**
         * 获取系统当前日期，格式：yyyy-MM-dd HH:mm:ss.SSS
         */
        public String getDate() {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            return sdf.format(new Date());
        }

        /**
         * 获取系统当前中文日期，格式：yyyy年MM月dd日HH时mm分ss秒SSS毫秒
         */
        public String getDateComplete() {
            sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒SSS毫秒");
            return sdf.format(new Date());
        }

        /**
         * 获取系统当前时间，格式：yyyyMMddHHmmssSSS
         */
        public String getTimeStamp() {
            sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            return sdf.format(new Date());
        }

    }

    /**
     * The avatar, name and intro are only replaced when the stored value is non-empty. The phone
     * label shows "尚未绑定" when no mobile is stored.
     */
    void refreshUserInfo(){
        String avatar = SharedPreferencesUtil.getInstance().getUserAvatar(mContext);
        String userName = SharedPreferencesUtil.getInstance().getUserName(mContext);
        String intro = SharedPreferencesUtil.getInstance().getUserIntro(mContext);
        if(!TextUtils.isEmpty(avatar)){
            GlideLoadCircleUtil.getInstance().glideLoad(this, avatar, avatarImg);
        }
        if(!TextUtils.isEmpty(userName)){
            nickName.setText(userName);
        }
        if(!TextUtils.isEmpty(intro)){
            introduce.setText(intro);
        }
        String userMobile =  SharedPreferencesUtil.getInstance().getUserMobile(mContext);
        // TxtUtil formats the stored number into the label; with no number the label reads "尚未绑定".
        if(BeanUtils.isEmpty(userMobile)){
            tvBindPhone.setText("尚未绑定");
        } else {
            TxtUtil.setTelNumber(userMobile, tvBindPhone);
        }
    }

    /**
     * The dialog is built once and reused, but its item listener is replaced on every call.
     * "Unbind" opens VerifyPhoneActivity to confirm the current number; both buttons dismiss the
     * dialog.
     */
    private void unBindPhone() {
        if (this.unBindPhoneDialog == null) {
            this.unBindPhoneDialog = new UnBindPhoneDialog(this, R.layout.dialog_unbind_phone,
                    new int[]{R.id.tv_unbind_phone, R.id.tv_cancle});
        }
        this.unBindPhoneDialog.setOnCenterItemClickListener(new UnBindPhoneDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(UnBindPhoneDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_unbind_phone:
                        VerifyPhoneActivity.actionStart(UserInfoActivity.this);
                        unBindPhoneDialog.dismiss();
                        break;
                    case R.id.tv_cancle:
                        unBindPhoneDialog.dismiss();
                        break;
                }
            }
        });
        this.unBindPhoneDialog.showDialog(80);
    }
}
