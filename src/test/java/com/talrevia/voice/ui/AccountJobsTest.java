/*
 * Drives the account pages against the stub server in TestServer. It covers the guest login made
 * at start and again when a page needs a session, phone login with a texted code, WeChat and QQ
 * login, and the WeChat binding that payment can require. Pages the app starts are built by the
 * tests themselves from the intents that TestServer.opened hands back, and server answers are
 * waited for with until. weChatAnswers sends a login response through the SDK's channel, as WeChat
 * would, and then builds the entry activity that reads it.
 */
package com.talrevia.voice.ui;

import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melretia.onlinelibrary.activity.FeedChatActivity;
import com.talrevia.voice.MyApplication;
import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import stubserver.StubServer;

/** Guest, phone, WeChat and QQ login, and binding WeChat before paying. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void theStartAndAPageWithoutSessionLogInAsTheSameGuest() {
        // meTab starts the app on a new device, which logs in as a guest, so a user id is already
        // stored.
        MainActivity main = meTab();
        String userId = SharedPreferencesUtil.getInstance().getUserId();
        // The nickname shows the guest prefix followed by the stored user id.
        assertEquals("游客:" + userId, ((TextView) main.findViewById(R.id.fragment_setting_nick_name_tv)).getText().toString());

        // Without a session the feedback row logs in as a guest first, and the device keeps its user.
        SharedPreferencesUtil.getInstance().putSessionId(main, "");
        main.findViewById(R.id.fragment_setting_feedback_ll).performClick();
        // Returns once the feedback page has been started; by then the guest login has run, so the
        // next checks see its result.
        TestServer.whenOpened(FeedChatActivity.class);
        assertEquals(userId, SharedPreferencesUtil.getInstance().getUserId());
        assertFalse(SharedPreferencesUtil.getInstance().getSessionId(main).isEmpty());
    }

    @Test
    public void theLoginButtonLogsInByPhoneAndRefusesAWrongCode() {
        // The stub server's smsCodes map holds each code it has texted, keyed by mobile number.
        StubServer server = TestServer.start();
        MainActivity main = meTab();
        main.findViewById(R.id.fragment_setting_user_setting_rl).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, TestServer.opened(LoginActivity.class)).setup().get();
        // A random eleven-digit mobile beginning with 13, e.g. 0.123456789 * 1e9 gives 123456789
        // and so 13123456789; %09d pads small values with zeros so the length stays fixed.
        String mobile = "13" + String.format("%09d", (long) (Math.random() * 1e9));
        ((EditText) login.findViewById(R.id.activity_login_tel_edittext)).setText(mobile);
        login.findViewById(R.id.activity_login_authcode_get_btn).performClick();
        until(() -> server.smsCodes.containsKey(mobile));
        String code = server.smsCodes.get(mobile);
        ((CheckBox) login.findViewById(R.id.user_protocol_checkbox)).setChecked(true);
        EditText codeText = login.findViewById(R.id.activiyt_login_authcode_edittext);

        // Picks a code that surely differs from the real one: 000000, unless the real code is
        // 000000, in which case 111111.
        codeText.setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.activity_login_enter_btn).performClick();
        // The server refuses with error 1003, shown in a toast, and the page must stay open.
        until(() -> "1003验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        codeText.setText(code);
        login.findViewById(R.id.activity_login_enter_btn).performClick();
        // Only the real code finishes the page, after which the mobile is stored and the config no
        // longer marks a guest.
        until(login::isFinishing);
        assertEquals(mobile, SharedPreferencesUtil.getInstance().getUserMobile(login));
        assertFalse(ConfigInfo.getInstance().getData().getIsGuest());
    }

    @Test
    public void weChatLoginTakesTheCodeThatWeChatHandsBack() {
        TestServer.newDevice();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.user_protocol_checkbox)).setChecked(true);
        login.findViewById(R.id.activity_login_by_wx).performClick();
        // No WeChat on this device: the request goes nowhere and the page stays.
        assertFalse(login.isFinishing());

        // The code handed back here is what the server must turn into the user's WeChat id.
        String code = weChatAnswers();
        until(login::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        // The stub server stores WeChat users under the code prefixed with wx:, so a match proves
        // the handed-back code reached it.
        assertTrue(TestServer.start().users.values().stream().anyMatch(u -> u.wxId.equals("wx:" + code)));
    }

    @Test
    public void qqLoginUsesTheSignInProfile() {
        TestServer.newDevice();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.user_protocol_checkbox)).setChecked(true);
        login.findViewById(R.id.activity_login_by_qq).performClick();
        until(login::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(ConfigInfo.getInstance().getData().getIsGuest());
        assertFalse(SharedPreferencesUtil.getInstance().getSessionId(login).isEmpty());
    }

    @Test
    public void payingFirstAsksToBindWeChat() {
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        // With the login-before-payment flag at 1, the VIP page's commit opens BindWXActivity
        // instead of paying.
        TestServer.config(device).getData().setIsLoginBeforPayment(1);
        VIPSplashActivity vip = Robolectric.buildActivity(VIPSplashActivity.class).setup().get();
        vip.findViewById(R.id.activity_vip_commit_btn).performClick();
        BindWXActivity bind = Robolectric.buildActivity(BindWXActivity.class, TestServer.opened(BindWXActivity.class)).setup().get();
        ((CheckBox) bind.findViewById(R.id.user_protocol_checkbox)).setChecked(true);
        bind.findViewById(R.id.activity_login_by_wx).performClick();

        // The same answer that logs in on the login page binds WeChat here; the device's config
        // then reports the binding.
        weChatAnswers();
        until(bind::isFinishing);
        assertTrue(TestServer.config(device).getData().isBindWx());
    }

    /**
     * WeChat's answer to the login request, as WeChat sends it through the SDK's channel to the app's
     * wxapi.WXEntryActivity (registered at start, after the privacy agreement); returns the code.
     */
    private static String weChatAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        ((MyApplication) app).initUM();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = UUID.randomUUID().toString();
        resp.state = "zj_sdk";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=wxtalreviavoice";
        args.bundle = bundle;
        // The SDK starts an activity in the app's own package with this bundle; the next line
        // builds WXEntryActivity from that recorded intent so its handler reads the response.
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXEntryActivity.class, TestServer.opened(WXEntryActivity.class)).setup();
        return resp.code;
    }

    /** The Me tab after the start on a new device. */
    static MainActivity meTab() {
        MainActivity main = TestServer.mainScreen();
        main.findViewById(R.id.settings_tab).performClick();
        // The settings page appears only after the tab switch has been handled, so the wait is for
        // its user row before returning.
        until(() -> main.findViewById(R.id.fragment_setting_user_setting_rl) != null);
        return main;
    }
}
