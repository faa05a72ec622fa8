/*
 * Checks the Me tab and the settings page: the VIP line before and after a payment, the rows that
 * open agreement and ad-setting pages, the stored value of the personalised-ads checkbox, and the
 * two ways out. meTab taps the settings tab and waits for the VIP line. settings taps its row and
 * builds the page from the started intent. leaveAsAUser signs in, fetches config and confirms the
 * chosen button's dialog. It then checks that both screens finish, the server drops the session
 * and the stored session id becomes empty.
 */
package com.talrevia.voice.fragment;

import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.ui.MainActivity;
import com.talrevia.voice.ui.SettingOtherActivity;
import com.talrevia.voice.ui.VIPActivity;
import com.talrevia.voice.ui.statement.ADAreaSettingActivity;
import com.talrevia.voice.ui.statement.ADFeedbackSettingActivity;
import com.talrevia.voice.ui.statement.ADPersonalSettingActivity;
import com.talrevia.voice.ui.statement.PaymentAgreementActivity;
import com.talrevia.voice.ui.statement.UserStatementActivity;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.VipIsValidUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's header, VIP state and recommendations; the settings page; log out and delete. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Test
    public void theMeTabShowsTheVipStateAndRecommendations() {
        MainActivity main = meTab(TestServer.mainScreen());
        assertEquals("未开通会员", ((TextView) main.findViewById(R.id.fragment_setting_vip_duration_txt)).getText().toString());
        RecyclerView recommended = main.findViewById(R.id.fragment_setting_recyclerview);
        until(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.iv_vip_info).performClick();
        TestServer.opened(VIPActivity.class);

        // After payVip a fresh MainActivity is built so the Me tab reads the VIP state anew; the
        // expected text uses the stored duration, not a fixed value.
        TestServer.payVip(main);
        MainActivity again = meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("会员有效期:" + SharedPreferencesUtil.getInstance().getVipDuration(again),
                ((TextView) again.findViewById(R.id.fragment_setting_vip_duration_txt)).getText().toString());
    }

    @Test
    public void theSettingsRowsOpenTheirPages() {
        MainActivity main = meTab(TestServer.mainScreen());
        SettingOtherActivity settings = settings(main);
        assertEquals("1.9.1", ((TextView) settings.findViewById(R.id.fragment_setting_version_tv)).getText().toString());
        settings.findViewById(R.id.payment_agreement_ll).performClick();
        TestServer.opened(PaymentAgreementActivity.class);
        settings.findViewById(R.id.ll_third_statement).performClick();
        TestServer.opened(UserStatementActivity.class);
        settings.findViewById(R.id.ll_third_area_setting).performClick();
        TestServer.opened(ADAreaSettingActivity.class);
        settings.findViewById(R.id.ll_third_info_setting).performClick();
        TestServer.opened(ADFeedbackSettingActivity.class);
        // This last row's target is built as an activity so its checkbox can be toggled.
        settings.findViewById(R.id.ll_third_personal_setting).performClick();

        // Personalised ads: the choice is kept.
        ADPersonalSettingActivity personal = Robolectric.buildActivity(ADPersonalSettingActivity.class,
                TestServer.opened(ADPersonalSettingActivity.class)).setup().get();
        CheckBox box = personal.findViewById(R.id.setting_floating_window_checkbox);
        // Reading the state first keeps the test valid whatever the default; one click must flip
        // the stored setting.
        boolean before = box.isChecked();
        box.performClick();
        assertEquals(!before, SharedPreferencesUtil.getInstance().getAdPersonalSetting(personal));
    }

    @Test
    public void aGuestCannotLogOutAndAUserDeletesTheAccount() {
        MainActivity main = meTab(TestServer.mainScreen());
        SettingOtherActivity settings = settings(main);
        settings.findViewById(R.id.activity_setting_exit_btn).performClick();
        // The guest is refused with a toast; the same settings page is then reused, after sign-in,
        // to delete the account through the logout button.
        assertEquals("您是游客账户，请登录后在使用退出功能", ShadowToast.getTextOfLatestToast());

        leaveAsAUser(main, settings, R.id.activity_setting_logout_btn, "注销成功!");
    }

    @Test
    public void aUserLogsOutAndTheAppCloses() {
        MainActivity main = meTab(TestServer.mainScreen());
        leaveAsAUser(main, settings(main), R.id.activity_setting_exit_btn, "退出登录成功！");
    }

    /** Signs in, confirms the button's dialog: the session ends, every screen closes, then the late answers arrive. */
    private static void leaveAsAUser(MainActivity main, SettingOtherActivity settings, int button, String toast) {
        // Sign-in and a config fetch come first, so there is a real session to end and a
        // ConfigInfo instance to compare with later.
        TestServer.loginByMobile(main);
        TestServer.config(main);
        String session = SharedPreferencesUtil.getInstance().getSessionId(main);
        // Kept so a later fetch can be detected by identity, not by value, when it replaces the
        // instance.
        ConfigInfo before = ConfigInfo.getInstance();
        settings.findViewById(button).performClick();
        // Confirms through the dialog's yes button; the wait for the toast marks the end of the
        // round trip.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(settings.isFinishing() && main.isFinishing());
        // start() gives the server whose sessions map must no longer hold the old id.
        assertFalse(TestServer.start().sessions.containsKey(session));
        // the process lives on: a config asked for with no screen left is fetched and stored
        VipIsValidUtil.getInstance(main).getVipInfo();
        until(() -> ConfigInfo.getInstance() != before);
        // The stored session id must be an empty string, not null, after leaving.
        assertEquals("", SharedPreferencesUtil.getInstance().getSessionId(main));
    }

    private static SettingOtherActivity settings(Activity me) {
        me.findViewById(R.id.user_other_setting_ll).performClick();
        return Robolectric.buildActivity(SettingOtherActivity.class, TestServer.opened(SettingOtherActivity.class)).setup().get();
    }

    private static MainActivity meTab(MainActivity main) {
        main.findViewById(R.id.settings_tab).performClick();
        // The VIP duration line belongs to the settings fragment, so its presence means the tab is
        // shown.
        until(() -> main.findViewById(R.id.fragment_setting_vip_duration_txt) != null);
        return main;
    }
}
