/*
 * Opens a share panel for a web link with four platforms offered, using the activity given to the
 * most recent getInstance call. That activity is kept in a static field and is used by the share
 * listener's error and cancel toasts, by release, and by UMShare itself, so getInstance must be
 * called with the current activity before the other methods.
 */
package com.talrevia.voice.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.talrevia.voice.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @dec 友盟分享
 */
public class UMShareUtil {

    private static UMShareUtil instance;
    /**
     * Replaced on every getInstance call, so all methods act on the activity from the latest call.
     */
    private static Activity mContext;

    private void UMShareUtil() {
    }

    public static UMShareUtil getInstance(Activity context) {
        if (instance == null) {
            instance = new UMShareUtil();
        }
        // This runs even when the instance already exists, so a later caller switches the shared
        // activity.
        mContext = context;
        return instance;
    }

    public void releaseUMShare() {
        UMShareAPI.get(mContext).release();
    }

    /**
     * Start and result are ignored; only errors and cancellations give the user a toast, with the
     * error message or platform name added.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            TipsUtil.getInstance().showToast(mContext, "分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            TipsUtil.getInstance().showToast(mContext, platform + "取消");
        }
    };

    public void UMShare(String shareContent, String imageUrl) {
        UMImage image;
        // An empty or null imageUrl falls back to the launcher icon as the thumbnail.
        if (TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(mContext, R.drawable.ic_launcher);
        } else {
            image = new UMImage(mContext, imageUrl);
        }
        // The shared link always comes from the share_url string resource; shareContent only fills
        // the description.
        String url = mContext.getResources().getString(R.string.share_url);
        UMWeb web = new UMWeb(url);
        web.setTitle(PackageUtil.getInstance().getAppName(mContext));
        web.setThumb(image);
        web.setDescription(shareContent);
        new ShareAction(mContext).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)//回调监听器
                .open();
    }
}
