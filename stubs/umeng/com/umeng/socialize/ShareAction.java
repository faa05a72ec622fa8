// Stand-in for the Umeng SDK (analytics, common, share and sign-in), which no registry serves: a plain stand-in, not a rebuild.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * The share panel: lists the platforms; a choice starts the share (onStart), hands the link to
 * the platform's app (onResult), or reports that the app is not installed (onError).
 */
public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, (dialog, which) -> share(platforms[which]))
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (listener != null) listener.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(platform.getAppPackage())
                .putExtra(Intent.EXTRA_TEXT, web == null ? "" : web.toText());
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            if (listener != null) listener.onError(platform, new Throwable("没有安装应用"));
            return;
        }
        activity.startActivity(send);
        if (listener != null) listener.onResult(platform);
    }
}
