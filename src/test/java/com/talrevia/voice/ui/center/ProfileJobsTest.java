/*
 * Tests the profile page against the stub server: editing the nickname, uploading an avatar,
 * binding a phone and changing a bound phone. Results of pages started for a result are handed
 * back by hand with receiveResult, since Robolectric does not return them by itself. The avatar
 * test writes real PNG and JPEG files to stand in for the gallery pick and the crop output.
 * enterPhoneAndCode makes a random mobile number, asks for its code and types in the code the stub
 * recorded.
 */
package com.talrevia.voice.ui.center;

import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.ui.MainActivity;
import com.talrevia.voice.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.StubServer;

/** The profile page: nickname and avatar, binding and changing the phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Test
    public void theMeHeaderOpensTheProfileWhoseNicknameAndAvatarAreSaved() throws Exception {
        StubServer server = TestServer.start();
        MainActivity main = TestServer.mainScreen();
        TestServer.loginByMobile(main);
        TestServer.config(main);
        main.findViewById(R.id.settings_tab).performClick();
        until(() -> main.findViewById(R.id.fragment_setting_user_setting_rl) != null);
        main.findViewById(R.id.fragment_setting_user_setting_rl).performClick();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, TestServer.opened(UserInfoActivity.class)).setup().get();
        // The stored user id is parsed to look up the stub's user record, which is checked after
        // each change.
        StubServer.User user = server.users.get(Integer.parseInt(SharedPreferencesUtil.getInstance().getUserId()));

        profile.findViewById(R.id.activity_user_info_name_rl).performClick();
        ModifyNickNameActivity modify = Robolectric.buildActivity(ModifyNickNameActivity.class,
                shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) modify.findViewById(R.id.activity_personal_nickname_change_et)).setText("变声达人");
        modify.findViewById(R.id.activity_modify_nickname_save).performClick();
        until(modify::isFinishing);
        // The nickname page's result intent is handed back to the profile; the profile and the
        // settings tab on the main screen must then both show the new name.
        shadowOf(profile).receiveResult(new Intent(modify, ModifyNickNameActivity.class), 1234, shadowOf(modify).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("变声达人", user.nickName);
        assertEquals("变声达人", ((TextView) profile.findViewById(R.id.activity_user_info_name_tv)).getText().toString());
        assertEquals("变声达人", ((TextView) main.findViewById(R.id.fragment_setting_nick_name_tv)).getText().toString());

        // The avatar row: a picture from the gallery, cropped, uploaded.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The page's AsyncTasks run on the calling thread here; their results come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        profile.findViewById(R.id.activity_user_info_avatar_rl).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A one-element array holds the crop request, because the lambda can only write to an
        // effectively final variable.
        final ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        String cropAction = "com.android.camera.action.CROP";
        // Queued main looper tasks are run until a started-for-result intent with the crop action
        // shows up; other intents taken along the way are passed over.
        until(() -> {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            if (crop[0] == null || !cropAction.equals(crop[0].intent.getAction())) {
                crop[0] = shadowOf(profile).getNextStartedActivityForResult();
            }
            return crop[0] != null && cropAction.equals(crop[0].intent.getAction());
        });
        // The crop output file is written at the URI the page asked the crop app to fill, so the
        // page finds a picture when the result comes back.
        Uri output = crop[0].intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(crop[0].intent, Activity.RESULT_OK, new Intent());
        until(() -> {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            return "头像上传成功！".equals(ShadowToast.getTextOfLatestToast());
        });
        // The upload must have set a non-empty avatar on the stub user, and the same value must be
        // stored locally.
        assertFalse(user.avatar.isEmpty());
        assertEquals(user.avatar, SharedPreferencesUtil.getInstance().getUserAvatar(profile));
    }

    @Test
    public void theBindRowBindsAPhoneWithItsCode() {
        StubServer server = TestServer.start();
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A guest with no phone sees "尚未绑定" on the bind row.
        assertEquals("尚未绑定", ((TextView) profile.findViewById(R.id.tv_bindphone)).getText().toString());
        profile.findViewById(R.id.rl_bindphone).performClick();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, TestServer.opened(BindPhoneActivity.class)).setup().get();
        String mobile = enterPhoneAndCode(server, bind);
        bind.findViewById(R.id.tv_bind).performClick();
        until(bind::isFinishing);
        assertEquals(mobile, SharedPreferencesUtil.getInstance().getUserMobile(bind));
        // Exactly one stub user holds the new number after binding, so binding must not create a
        // second user with that number.
        assertEquals(1, server.users.values().stream().filter(u -> u.mobile.equals(mobile)).count());
    }

    @Test
    public void theBoundPhoneIsChangedAfterTheOldNumberIsConfirmed() {
        StubServer server = TestServer.start();
        Activity device = TestServer.newDevice();
        String old = TestServer.loginByMobile(device).getData().getUser().getMobile();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.findViewById(R.id.rl_bindphone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unbind_phone).performClick();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, TestServer.opened(VerifyPhoneActivity.class)).setup().get();
        ((EditText) verify.findViewById(R.id.edt_phone)).setText("13000000000");
        verify.findViewById(R.id.top_right_btn).performClick();
        assertEquals("原绑定手机号码错误！", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.edt_phone)).setText(old);
        verify.findViewById(R.id.top_right_btn).performClick();

        UpdateBindPhoneActivity update = Robolectric.buildActivity(UpdateBindPhoneActivity.class,
                TestServer.opened(UpdateBindPhoneActivity.class)).setup().get();
        String mobile = enterPhoneAndCode(server, update);
        update.findViewById(R.id.tv_bind).performClick();
        // Binding the new number brings up a confirmation dialog whose yes button completes the
        // change.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        until(update::isFinishing);
        assertEquals(mobile, SharedPreferencesUtil.getInstance().getUserMobile(update));
        // No stub user still holds the old number once the change is confirmed.
        assertEquals(0, server.users.values().stream().filter(u -> u.mobile.equals(old)).count());
    }

    /** A new number, its code asked for and typed in as the server sent it. */
    private static String enterPhoneAndCode(StubServer server, Activity page) {
        // Math.random is below 1, so the value fits nine zero-padded digits; 0.0123 gives
        // 12300000, formatted as "012300000", for the 11-digit "13012300000".
        String mobile = "13" + String.format("%09d", (long) (Math.random() * 1e9));
        ((EditText) page.findViewById(R.id.edt_phone)).setText(mobile);
        page.findViewById(R.id.tv_get_code).performClick();
        // The code is typed only once the stub has recorded one for this number.
        until(() -> server.smsCodes.containsKey(mobile));
        ((EditText) page.findViewById(R.id.edt_code)).setText(server.smsCodes.get(mobile));
        return mobile;
    }
}
