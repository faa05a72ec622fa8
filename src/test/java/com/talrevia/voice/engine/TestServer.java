package com.talrevia.voice.engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.lisener.LoginByQQCallBack;
import com.talrevia.voice.utils.SharedPreferencesUtil;

import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * Test helper: starts the server replacement (stubs/server) once per test JVM and points the app at
 * it through the proxy properties; opens a screen as a new device; runs the main looper until an
 * answer arrives.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
        return server;
    }

    /**
     * A foreground activity on a device of its own. The app reads its preferences through the top
     * activity of blankj's ActivityUtils, which follows this test's application once initialised.
     */
    public static Activity newDevice() {
        start();
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferencesUtil.getInstance().setAndroidId(UUID.randomUUID().toString());
        return activity;
    }

    /** Logs the device in as a guest, as the splash screen does. */
    public static UserEntity guest(Context context) {
        final AtomicReference<UserEntity> user = new AtomicReference<>();
        VipEngine.getInstance(context).loginUnknown(new LoginByQQCallBack() {
            @Override
            public void success(UserEntity userEntity) {
                user.set(userEntity);
            }

            @Override
            public void failure(String s) {
                throw new AssertionError(s);
            }
        });
        return await(user);
    }

    /** Runs the main looper until the reference holds a value, for up to 15 seconds. */
    public static <T> T await(AtomicReference<T> answer) {
        long end = System.currentTimeMillis() + 15000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (answer.get() == null) throw new AssertionError("no answer from the server");
        return answer.get();
    }
}
