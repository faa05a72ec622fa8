/*
 * Collects a report of free text, a contact number and up to six images, then uploads it through
 * FeedbackEngine. The adapter list holds image paths plus one empty string that acts as the add
 * slot. Tapping that slot opens PictureSelector, the chosen paths are inserted before it, and the
 * slot is removed once six images fill the grid. On submit the empty entry is skipped, and the
 * rest become File objects sent with the two trimmed text fields.
 */
package com.talrevia.voice.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.FeedbackEngine;
import com.talrevia.voice.lisener.FeedBackCallBack;
import com.melretia.onlinelibrary.glide.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements View.OnClickListener {

    private ReportAdapter mReportAdapter;
    private EditText et_input_text;
    private EditText et_input_number;
    private RecyclerView rlv_image;
    private Button feedback_commit;

    private void initAdapter() {
        // Shows three tiles per row.
        rlv_image.setLayoutManager(new GridLayoutManager(this, 3));
        mReportAdapter = new ReportAdapter();
        mReportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Without storage permission a notice appears and the gallery opens only after the
                // user confirms. The dialog itself requests no permission.
                if (!XXPermissions.isGranted(ReportActivity.this, Permission.Group.STORAGE)) {
                    new XPopup.Builder(ReportActivity.this).asConfirm("", "您将使用上传或者发送图片/视频相关功能，我们可以会申请SD卡存储权必要权限，如果您拒绝，您无法使用相关功能，但不影响其他功能使用！", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            openAblue(position);
                        }
                    }).show();
                } else {
                    openAblue(position);
                }

            }
        });
        // Seeds the list with the empty add slot, so the grid starts with a single upload tile.
        mReportAdapter.addData("");
        rlv_image.setAdapter(mReportAdapter);
    }

    private void openAblue(int position) {
        List<String> mData = mReportAdapter.getData();
        String s = mData.get(position);
        // Only the add slot reacts; tapping an image already chosen does nothing.
        if (s.isEmpty()) {
            // Caps the total at six images. With only the slot the size is 1, so up to 6 can be
            // picked; with three images plus the slot, up to 3.
            int maxNum = 7 - mData.size();
            PictureSelector.create(ReportActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.Companion_2.getInstance())
                    .setMaxSelectNum(maxNum)
                    .setFilterMinFileSize(100)
                    .isDisplayCamera(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            List<String> paths = new ArrayList<>();
                            // Each selected item adds exactly one path to the list.
                            for (LocalMedia media : result) {
                                // Path preference: compressed, available (a file's, not a content
                                // uri's), original (if flagged), real, and finally the plain path.
                                if (media.isCompressed()) {
                                    paths.add(media.getCompressPath());
                                } else if (!TextUtils.isEmpty(media.getAvailablePath()) && !PictureMimeType.isContent(media.getAvailablePath())) {
                                    paths.add(media.getAvailablePath());
                                } else {
                                    if (media.isOriginal()) {
                                        paths.add(media.getOriginalPath());
                                    } else {
                                        if (!TextUtils.isEmpty(media.getRealPath())) {
                                            paths.add(media.getRealPath());
                                        } else {
                                            paths.add(media.getPath());
                                        }
                                    }
                                }
                            }
                            // Inserts the new paths before the slot, which stays last at index
                            // size - 1.
                            mReportAdapter.addData(mReportAdapter.getData().size() - 1, paths);
                            // Seven entries means six images plus the slot, so the slot is
                            // dropped. After removal the size is 6, which was the slot's index and
                            // is the position passed to notifyItemRemoved.
                            if (mReportAdapter.getData().size() == 7) {
                                mReportAdapter.getData().remove(mReportAdapter.getData().size() - 1);
                                mReportAdapter.notifyItemRemoved(mReportAdapter.getData().size());
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_commit) {
            List<File> files = new ArrayList<>();
            for (String path : mReportAdapter.getData()) {
                // Skips the add slot so that only real image paths are uploaded.
                if (path.equals("")) continue;
                files.add(new File(path));
            }

            // The trimmed number goes first, then the trimmed text, then the files. Success shows
            // a toast and closes the page; failure shows the error and keeps every entry for
            // another try.
            FeedbackEngine.getInstance(ReportActivity.this).upDataReportFile(et_input_number.getText().toString().trim(), et_input_text.getText().toString().trim(), files, new FeedBackCallBack() {
                @Override
                public void success() {
                    ToastUtils.showLong("您填写的举报已提交!后续将有客服联系您，请保持电话畅通!");
                    finish();
                }

                @Override
                public void failure(String errorMsg) {
                    ToastUtils.showLong("提交举报失败:错误码" + errorMsg);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        et_input_text = findViewById(R.id.et_input_text);
        et_input_number = findViewById(R.id.et_input_number);
        rlv_image = findViewById(R.id.rlv_image);
        feedback_commit = findViewById(R.id.feedback_commit);
        feedback_commit.setOnClickListener(this);
        initAdapter();
    }

    class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ReportAdapter() {
            super(R.layout.layout_item_report);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            ImageView iv_image = holder.getView(R.id.iv_image);
            // An empty entry draws the upload icon, and any other string is loaded as an image
            // path.
            Glide.with(getContext()).load(s.isEmpty() ? R.drawable.icon_report_up : s).into(iv_image);
        }
    }

}
