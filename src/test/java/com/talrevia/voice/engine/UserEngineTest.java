/*
 * Exercises UserEngine against the stub server that TestServer starts, with each test on a fresh
 * device that has a random Android id. Every callback writes its outcome, either the entity or the
 * error string, into an AtomicReference. TestServer.await then runs the main looper until that
 * reference is filled, so a test can assert on failures as plain strings. Phone login uses the
 * code the server recorded for the number. The profile and logout tests first log in as a guest,
 * so a session exists before those calls.
 */
package com.talrevia.voice.engine;

import static com.talrevia.voice.engine.TestServer.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.entity.UserInfoUpdate;
import com.talrevia.voice.lisener.AuthCodeCallBack;
import com.talrevia.voice.lisener.LoginCallBack;
import com.talrevia.voice.lisener.LogoutCallBack;
import com.talrevia.voice.lisener.ModifyInfoCallback;
import com.talrevia.voice.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UserEngineTest {
    private UserEngine engine;

    @Before
    public void setUp() {
        Activity activity = TestServer.newDevice();
        engine = UserEngine.getInstance(activity);
    }

    @Test
    public void logsInByPhoneWithTheSmsCodeOnly() {
        // Builds a number from 1380000 plus four random digits between 1000 and 9999; for example,
        // a random value of 0.5 gives 1000 + 4500 = 5500, so the number is 13800005500.
        String mobile = "1380000" + (int) (1000 + Math.random() * 9000);
        final AtomicReference<Object> sent = new AtomicReference<>();
        engine.getVerifyCode(mobile, new AuthCodeCallBack() {
            @Override
            public void authCodeSucessed() {
                sent.set("ok");
            }

            @Override
            public void authCodeFailed(String s) {
                sent.set(s);
            }
        });
        assertEquals("ok", await(sent));
        // The stub server keeps the code it sent for each mobile number, and reading it here takes
        // the place of the SMS.
        String code = TestServer.start().smsCodes.get(mobile);

        // The wrong code can never equal the real one: it is 111111 when the sent code is 000000
        // and 000000 otherwise. The failure string carries the server's error number followed by
        // its message.
        assertEquals("1003验证码错误", await(login(mobile, code.equals("000000") ? "111111" : "000000")));
        UserEntity user = (UserEntity) await(login(mobile, code));
        assertEquals(mobile, user.getData().getUser().getMobile());
        // A successful login stores its session id in shared preferences, and here it is read back
        // with a null context.
        assertEquals(user.getData().getSessionid(), SharedPreferencesUtil.getInstance().getSessionId(null));
    }

    @Test
    public void updatesTheNicknameAndKeepsAnEmptyIntro() {
        // Updating the profile needs a session, so the device logs in as a guest first.
        TestServer.guest(null);
        Map<String, String> params = new HashMap<>();
        params.put("nickName", "变声达人");
        // The intro is sent as an empty string to check that it comes back empty rather than
        // dropped.
        params.put("intro", "");
        UserInfoUpdate.DataBean info = ((UserInfoUpdate) await(update(params))).getData();
        assertEquals("变声达人", info.getNickName());
        assertEquals("", info.getIntro());
    }

    @Test
    public void logoutEndsTheSession() {
        TestServer.guest(null);
        final AtomicReference<Object> answer = new AtomicReference<>();
        engine.logout(new LogoutCallBack() {
            @Override
            public void success() {
                answer.set("ok");
            }

            @Override
            public void fail(String s) {
                answer.set(s);
            }
        });
        assertEquals("ok", await(answer));
        // The same update call is now refused with the not-logged-in error, which shows that
        // logout cleared the session.
        assertEquals("1010用户未登录", await(update(new HashMap<String, String>())));
    }

    /**
     * Returns the reference still empty; await then yields a UserEntity on success or the error
     * string on failure.
     */
    private AtomicReference<Object> login(String mobile, String code) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        engine.login(mobile, code, new LoginCallBack() {
            @Override
            public void loginSucessed(UserEntity userEntity) {
                answer.set(userEntity);
            }

            @Override
            public void loginFailed(String s) {
                answer.set(s);
            }
        });
        return answer;
    }

    private AtomicReference<Object> update(Map<String, String> params) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        engine.updateInfo(params, new ModifyInfoCallback() {
            @Override
            public void modifySuccess(UserInfoUpdate userInfoUpdate) {
                answer.set(userInfoUpdate);
            }

            @Override
            public void modifyFail(String s) {
                answer.set(s);
            }
        });
        return answer;
    }
}
