/*
 * Shows the app's toasts and dialogs through one lazily created shared instance: privacy consent
 * prompts, purchase result and query dialogs, a save/rename dialog for recordings, an app-open
 * confirmation and an info dialog. Three Toast fields live across calls, so repeated messages
 * reuse the same Toast objects instead of creating new ones. Most dialogs are built, given their
 * listeners, and then shown only if ActivityOpenUtil.getActivity returns true for the dialog's
 * context. Saving runs saveDig, then fileSave (rename on disk, then a database insert through
 * GreenDaoUtil), then setFileRename, which tells the caller's callback only when a record came
 * back.
 */
package com.talrevia.voice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.talrevia.voice.R;
import com.talrevia.voice.db.greendao.GreenDaoUtil;
import com.talrevia.voice.entity.FileRecode;
import com.talrevia.voice.lisener.IFileNmaCallback;
import com.talrevia.voice.lisener.PaymentResultCallback;
import com.talrevia.voice.lisener.UserAllowCallback;
import com.talrevia.voice.lisener.UserAllowReTipsCallback;
import com.talrevia.voice.ui.dialog.DialogBuyResult;
import com.talrevia.voice.ui.dialog.DialogMain;
import com.talrevia.voice.ui.dialog.DialogStatement;
import com.talrevia.voice.ui.dialog.DialogUserAllowReTips;
import com.talrevia.voice.ui.statement.UserProtocolActivity;
import com.talrevia.voice.ui.statement.UserStatementActivity;
import com.talrevia.voice.utils.record.FileUtil;

/**
 * @dec 提示工具类
 */
public class TipsUtil {

    /**
     * Created on the first getInstance call and kept for the life of the process, so the Toast
     * fields below are shared by every caller.
     */
    private static TipsUtil instance;
    /**
     * Reused by showToast: built on the first call with that call's context, and only given new
     * text and duration afterwards.
     */
    private Toast toast;
    /**
     * Reused by showVideoToast; its view is replaced by a freshly inflated layout on every call.
     */
    private Toast video_toast = null;
    /**
     * Reused by showNoAdToast in the same way as video_toast.
     */
    private Toast ad_no_toast = null;

    private TipsUtil() {
    }

    public static TipsUtil getInstance() {
        if (instance == null) {
            instance = new TipsUtil();
        }
        return instance;
    }

    /**
     * @dec Toast 提示
     */
    public void showToast(Context context, String tips) {
        // A repeat call updates the existing Toast rather than stacking a new one, so quickly
        // repeated tips replace each other.
        if (toast == null) {
            toast = Toast.makeText(context, tips, Toast.LENGTH_SHORT);
        } else {
            toast.setText(tips);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // Gravity is applied on every call, because the Toast may have been created on an earlier
        // call.
        toast.setGravity(Gravity.CENTER, -2, -2);
        toast.show();
    }

    /**
     * @dec 隐私条例
     */
    public void showTipWin(Activity activity, UserAllowCallback callback) {
        // Neither protocol link closes the dialog, so the user can read a document and come back
        // to the same prompt.
        DialogStatement dialog = new DialogStatement(activity);

        dialog.setProtocolListener1(new DialogStatement.onProtocolListener1() {
            @Override
            public void onProtocol1Click() {
                activity.startActivity(new Intent(activity, UserProtocolActivity.class));
            }
        });

        dialog.setProtocolListener2(new DialogStatement.onProtocolListener2() {
            @Override
            public void onProtocol2Click() {
                activity.startActivity(new Intent(activity, UserStatementActivity.class));
            }
        });

        // Refusing only informs the callback; the dialog is not dismissed here, so closing it is
        // up to the callback's side.
        dialog.setNoOnclickListener(new DialogStatement.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                //不同意
                if (callback == null) {
                    return;
                }
                callback.refuseProtocol();
            }
        });

        dialog.setYesOnclickListener(new DialogStatement.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                //同意
                if (callback != null) {
                    callback.allowProtocol();
                }
                // The flag is written only after allowProtocol, if there is a callback, has run.
                SharedPreferencesUtil.getInstance().setIsFirstInstall(activity, 1);
                dialog.dismiss();
            }
        });

        // The dialog is shown only when ActivityOpenUtil.getActivity reports the context as
        // usable; otherwise it is built but never displayed.
        if (ActivityOpenUtil.getInstance().getActivity(dialog.getContext())) {
            dialog.show();
        }

    }

    /**
     * @param resultCallback 关闭当前页返回事件
     * @dec 开通成功会员
     */
    public void showSuccessWindow(Context context, String type, PaymentResultCallback resultCallback) {
        // The message comes from TxtUtil.setForegroundColor, which highlights the type name inside
        // a fixed congratulation sentence.
        DialogBuyResult dialog = new DialogBuyResult(context);
        dialog.setTitle("开通成功");
        dialog.setMessage(TxtUtil.setForegroundColor(type));
        dialog.setYesOnclickListener("开始使用", new DialogBuyResult.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog closes whether or not a callback is supplied; closePage runs first,
                // when there is one.
                if (resultCallback != null) {
                    //关闭当前界面
                    resultCallback.closePage();
                }
                dialog.dismiss();
            }
        });

        if (ActivityOpenUtil.getInstance().getActivity(dialog.getContext())) {
            dialog.show();
        }
    }

    /**
     * @dec 记录查询弹窗
     */
    public void reQueryWindow(Activity activity) {
        DialogBuyResult dialog = new DialogBuyResult(activity);
        dialog.setTitle("查询结果");
        // The message carries a clickable span over the customer-service words, built by
        // TxtUtil.copyWechat.
        dialog.setMessage(TxtUtil.copyWechat(activity));
        dialog.setYesOnclickListener("知道了", new DialogBuyResult.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
            }
        });

        if (ActivityOpenUtil.getInstance().getActivity(dialog.getContext())) {
            dialog.show();
        }
    }


    /**
     * @dec 保存弹窗
     */
    public void saveDig(Activity activity, String oladFileName, String fileName, String path, Long fileDuration, IFileNmaCallback callback) {
        AlertDialog dialog;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save, null, false);
        dialog = new AlertDialog.Builder(activity).setView(view).create();
        Button dig_cancelBtn = view.findViewById(R.id.dig_cancelBtn);
        Button dig_saveBtn = view.findViewById(R.id.dig_saveBtn);
        EditText dig_edit_filename = view.findViewById(R.id.dig_edit_filename);
        // A null fileName leaves the edit box empty; any other value, including an empty one, is
        // placed in it for editing.
        if (fileName != null) {
            dig_edit_filename.setText(fileName);
        }
        dig_cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dig_saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when save is pressed, so edits made after the dialog opened are
                // used.
                String fileNewName = dig_edit_filename.getText().toString();
                FileRecode fileRecode = fileSave(activity, oladFileName, fileNewName, path, fileDuration);
                setFileRename(fileRecode, callback);
                // The dialog closes even when fileSave returned null (empty name, failed rename or
                // failed insert); the user sees a toast only for the empty name.
                dialog.dismiss();
            }
        });
        if (ActivityOpenUtil.getInstance().getActivity(dialog.getContext())) {
            dialog.show();
        }

        // The width is three quarters of the screen width, using integer division first: 1080 px
        // gives 1080 / 4 = 270, then 270 * 3 = 810 px.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels / 4 * 3;
        // The layout is set after show() is called, and it is also applied when the visibility
        // check skipped show().
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showDialogSave(Activity activity, String oldFileName, String fileName, String path, Long fileDuration, IFileNmaCallback callback) {
        saveDig(activity, oldFileName, fileName, path, fileDuration, callback);
    }

    /**
     * @dec 重名标记
     */
    private void setFileRename(FileRecode fileRecode, IFileNmaCallback callback) {
        // The callback hears saveSuccess only when a record came back from fileSave; a failed save
        // is not reported to it.
        if (callback == null || fileRecode == null) {
            return;
        }
        LogUtils.e("--tag 重命名按钮---fileRecode" + fileRecode.getId() + fileRecode.getFileName());
        callback.saveSuccess();
    }

    /**
     * @param oldFileName   原文件名称
     * @param saveFileName  新文件名称
     * @param path          文件所在目录
     * @param fileDuration  文件录音时长
     * @param activity      当前Activity
     */
    private FileRecode fileSave(Activity activity, String oldFileName, String saveFileName, String path, Long fileDuration) {
        FileRecode newFileRecode = null;
        // An empty or null name stops here with a toast and returns null, before any rename or
        // database work.
        if (TextUtils.isEmpty(saveFileName)) {
            TipsUtil.getInstance().showToast(activity, "文件名称不允许为空");
            return newFileRecode;
        }
        // path is joined to the names by plain concatenation, so it must already end with a path
        // separator.
        String filePath = path + oldFileName;
        // Every ".wav" occurrence is removed and one is appended at the end: "a.wav" stays
        // "a.wav", "a.wav.b" becomes "a.b.wav", and "memo" becomes "memo.wav".
        if (saveFileName.contains(".wav")) {
            saveFileName = saveFileName.replace(".wav", "");
            saveFileName = saveFileName + ".wav";
        } else {
            saveFileName = saveFileName + ".wav";
        }
        String newFilePath = path + saveFileName;

        LogUtils.e("--tag ----------------------保存的文件名：" + newFilePath);
        LogUtils.e("--tag ----------------------old的文件名：" + filePath);
        // The database row is inserted only after the rename succeeds, so a failed rename leaves
        // no record and returns null.
        if (FileUtil.getInstance().renameFile(filePath, newFilePath)) {
            //插入数据库
            newFileRecode = GreenDaoUtil.getInstance().insertData(activity, saveFileName, path, fileDuration);
            LogUtils.e("--tag ----------------------insertData 保存的文件名：" + newFileRecode);
            // The success toast depends on the insert returning a record, not just on the rename.
            if (null != newFileRecode) {
                TipsUtil.getInstance().showToast(activity, "操作成功！");
            }
        }
        return newFileRecode;
    }

    /**
     * @dec 广告未加载提示
     */
    public void showNoAdToast(Context context) {
        if (null == ad_no_toast) {
            ad_no_toast = new Toast(context);
        }
        // A new view is inflated on each call and set on the reused Toast.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_no_ad, null);
        ad_no_toast.setView(view);
        ad_no_toast.setGravity(Gravity.CENTER, -2, -2);
        // The toast is shown only if ActivityOpenUtil.getActivity accepts the passed context.
        if (ActivityOpenUtil.getInstance().getActivity(context)) {
            ad_no_toast.show();
        }
    }

    /**
     * @dec 视频播放完毕
     */
    public void showVideoToast(Context context) {
        if (null == video_toast) {
            video_toast = new Toast(context);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_video_finish, null);
        video_toast.setView(view);
        video_toast.setGravity(Gravity.CENTER, -2, -2);
        if (ActivityOpenUtil.getInstance().getActivity(context)) {
            video_toast.show();
        }
    }

    /**
     * @dec 弹窗提示跳转第三方应用
     */
    public void openAppTips(Context context, String packageName, Intent openIntent) {
        // packageName is used only in the message text; the activity started comes from
        // openIntent.
        DialogMain dialogMain = new DialogMain(context);
        dialogMain.setTitle("打开应用");
        dialogMain.setMessage("是否要打开 " + packageName + "?");
        dialogMain.setYesOnclickListener("确定", new DialogMain.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog is dismissed before the external activity is started.
                dialogMain.dismiss();
                context.startActivity(openIntent);
            }
        });
        dialogMain.setNoOnclickListener("取消", new DialogMain.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialogMain.dismiss();
            }
        });
        if (ActivityOpenUtil.getInstance().getActivity(dialogMain.getContext())) {
            dialogMain.show();
        }
    }

    /**
     * @dec 信息提示
     */
    public void showInfo(Activity activity, String titleStr, String msgStr) {
        // This dialog is shown without the ActivityOpenUtil check used elsewhere; its button has
        // an empty listener and relies on AlertDialog closing itself on a button press.
        new AlertDialog.Builder(activity).setTitle(titleStr).setMessage(msgStr)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * @param callback 是否同意隐私协议
     * @dec 需重新确认隐私协议弹窗
     */
    public void showUserAllowReTips(Activity activity, UserAllowReTipsCallback callback) {
        // Unlike showTipWin, accept stores the flag before any callback; both buttons dismiss the
        // dialog.
        DialogUserAllowReTips dialog = new DialogUserAllowReTips(activity);
        dialog.setYesOnclickListener(new DialogUserAllowReTips.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                SharedPreferencesUtil.getInstance().setIsFirstInstall(activity, 1);
                if (callback != null) {
                    callback.reAllow();
                }
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener(new DialogUserAllowReTips.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                if (callback != null) {
                    callback.reRefuse();
                }
                dialog.dismiss();
            }
        });

        if (ActivityOpenUtil.getInstance().getActivity(dialog.getContext())) {
            dialog.show();
        }
    }

}
