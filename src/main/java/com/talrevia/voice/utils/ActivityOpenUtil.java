/*
 * Provides a lazily created singleton of screen-launch helpers. Each goto method builds an
 * explicit Intent for one target screen, adds extras under fixed keys that the target reads, and
 * starts it. Methods that take a plain Context add FLAG_ACTIVITY_NEW_TASK, which lets them start a
 * screen from a non-Activity context. Methods that take an Activity leave it off. getActivity
 * reports whether a Context is backed by a live Activity, which callers such as AdClickUtil check
 * before showing a dialog. Apart from the instance, the class holds no state.
 */
package com.talrevia.voice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.ui.AdLinkActivity;
import com.talrevia.voice.ui.AdNewsActivity;
import com.talrevia.voice.ui.LoginActivity;
import com.talrevia.voice.ui.MyCollectionActivity;
import com.talrevia.voice.ui.VoiceTransferActivity;
import com.talrevia.voice.ui.WebViewActivity;
import com.melretia.onlinelibrary.activity.FeedChatActivity;
import com.melretia.onlinelibrary.activity.MessageChatActivity;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

public class ActivityOpenUtil {
    /**
     * Created by getInstance on first use; the private constructor makes that the only way to get
     * one.
     */
    public static ActivityOpenUtil instance;

    public static ActivityOpenUtil getInstance() {
        if (instance == null) {
            instance = new ActivityOpenUtil();
        }
        return instance;
    }

    /**
     * Returns true only when the context unwraps to an Activity that is not destroyed. For
     * example, a ContextThemeWrapper around a running Activity unwraps to that Activity and gives
     * true. An application context unwraps down to a base that is not an Activity and gives false.
     */
    public boolean getActivity(Context context) {
        if (context == null) return false;
        // The loop stops at the first Activity or at the first context that is not a
        // ContextWrapper, whichever comes first.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && !((Activity) context).isDestroyed();
    }

    private ActivityOpenUtil() {

    }

    /**
     * 去用户反馈界面
     *
     * @param context
     */
    public void gotoFeedBackPage(Activity context) {
        // Default headers must be registered on ChatManager before the chat screen starts, so that
        // its requests carry them. The screen also gets the stored phone number.
        ChatManager.getInstance().addHeadParam(HttpHeaderUtils.getHeadersByDefault(context, null));
        String serviceweixin = ConfigInfo.getInstance().getData().getServiceweixin();
         FeedChatActivity.actionStart(context, SharedPreferencesUtil.getInstance().getTel(context), "", serviceweixin);
    }

    /**
     * 客服微信
     *
     * @param context
     */
    public void gotoCustomerService(Activity context) {
        // Registers the same default headers, then opens the message chat with an empty first
        // argument and the configured service id.
        ChatManager.getInstance().addHeadParam(HttpHeaderUtils.getHeadersByDefault(context, null));
        String serviceweixin = ConfigInfo.getInstance().getData().getServiceweixin();
         MessageChatActivity.actionStart(context, "", serviceweixin);
    }

    /**
     * 去登陆界面
     */
    public void gotoLoginPage(Context thisActivity, int type) {
        Intent intent = new Intent();
        intent.setClass(thisActivity, LoginActivity.class);
        // Needed when the caller passes a non-Activity context. The login screen reads type_flag,
        // the same key gotoCollectionPage uses.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type_flag", type);
        thisActivity.startActivity(intent);
    }

    /**
     * 通过类名启动Activity
     */
    public void gotoPage(Context thisActivity, Class targetActivity) {
        Intent intent = new Intent();
        intent.setClass(thisActivity, targetActivity);
        // setFlags replaces all flags, but on a fresh Intent it has the same effect as addFlags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        thisActivity.startActivity(intent);
    }

    /**
     * 打开广告任务界面
     *
     * @param thisActivity
     * @param adTaskName
     * @param adTaskUrl
     */
    public void gotoAdNewsPage(
            Context thisActivity,
            String adTaskName,
            String adTaskUrl) {
        // AdNewsActivity reads the task name and URL under the keys newsName and newsUrl.
        Intent intent = new Intent();
        intent.setClass(thisActivity, AdNewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("newsName", adTaskName);
        intent.putExtra("newsUrl", adTaskUrl);
        thisActivity.startActivity(intent);
    }

    /**
     * 打开网页界面
     *
     * @param thisActivity
     * @param visitUrl
     */
    public void gotoWebViewPage(Activity thisActivity,
                                String visitUrl) {
        // A null or empty URL returns without launching anything. No NEW_TASK flag is added
        // because an Activity is required here.
        if (TextUtils.isEmpty(visitUrl)) return;
        Intent intent = new Intent();
        intent.setClass(thisActivity, WebViewActivity.class);
        intent.putExtra("visitUrl", visitUrl);
        thisActivity.startActivity(intent);

    }

    public void gotoWebView(Activity thisActivity,
                            String visitUrl,
                            int taskTime) {
        // Does the same empty check, then passes the URL and the task time to AdLinkActivity as
        // taskUrl and taskTime.
        if (TextUtils.isEmpty(visitUrl)) return;
        Intent intent = new Intent();
        intent.setClass(thisActivity, AdLinkActivity.class);
        intent.putExtra("taskUrl", visitUrl);
        intent.putExtra("taskTime", taskTime);
        thisActivity.startActivity(intent);

    }

    /**
     * 去收藏界面
     *
     * @param context
     * @param type
     */
    public void gotoCollectionPage(Context context, int type) {
        // Passes type under type_flag and adds NEW_TASK so a non-Activity context can be used.
        Intent intent = new Intent();
        intent.setClass(context, MyCollectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type_flag", type);
        context.startActivity(intent);

    }

    public void gotoVoiceTransferPage(Context context, String recorder_file_path, String play_file_path, String play_file_default_name) {
        // This shorter overload defaults play_style_position to 1.
        gotoVoiceTransferPage(context, recorder_file_path, play_file_path, play_file_default_name, 1);
    }

    /**
     * All four values are passed as extras under keys matching the parameter names.
     */
    public void gotoVoiceTransferPage(Context context, String recorder_file_path, String play_file_path, String play_file_default_name, int play_style_position) {
        Intent intent = new Intent();
        intent.setClass(context, VoiceTransferActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("recorder_file_path", recorder_file_path);
        intent.putExtra("play_file_path", play_file_path);
        intent.putExtra("play_file_default_name", play_file_default_name);
        intent.putExtra("play_style_position", play_style_position);
        context.startActivity(intent);
    }
}
