package com.talrevia.voice.engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.talrevia.voice.R;
import com.talrevia.voice.SplashADActivity;
import com.talrevia.voice.SplashActivity;
import com.talrevia.voice.MyApplication;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.lisener.ConfigInfoCallBack;
import com.talrevia.voice.entity.VipOrderInfo;
import com.talrevia.voice.entity.wx.WXInfo;
import com.talrevia.voice.entity.wx.WxAPPInfo;
import com.talrevia.voice.lisener.AuthCodeCallBack;
import com.talrevia.voice.lisener.LoginByQQCallBack;
import com.talrevia.voice.lisener.LoginCallBack;
import com.talrevia.voice.lisener.VipOrderCallBack;
import com.talrevia.voice.ui.MainActivity;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.VipIsValidUtil;

import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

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
     * A foreground activity on a device of its own; blankj's ActivityUtils follows this test's
     * application once initialised.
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

    /**
     * The start after the privacy dialog on a new device: the splash logs in as a guest, stores the
     * config and starts the ad SDKs; then the main screen, as the splash's way home opens it.
     */
    public static MainActivity mainScreen() {
        Activity device = newDevice();
        String before = SharedPreferencesUtil.getInstance().getSessionId(device);
        Robolectric.buildActivity(SplashADActivity.class).setup();
        // this device's guest session, then the config stored after it
        until(() -> !before.equals(SharedPreferencesUtil.getInstance().getSessionId(device)));
        until(() -> !SharedPreferencesUtil.getInstance().getNewsUrl(device).isEmpty());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The first launch from the launcher: agrees to the consent, then the splash ad page shows its ad until it closes. */
    public static SplashADActivity firstLaunch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class, opened(SplashADActivity.class)).setup().get();
        ViewGroup ad = splash.findViewById(R.id.splash_pic_container);
        until(() -> ad.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return splash;
    }

    /** The next screen of that class that the app has opened, passing over the others. */
    public static Intent opened(Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        throw new AssertionError(screen.getSimpleName() + " was not opened");
    }

    /** Waits until the app has opened a screen of that class, passing over the others. */
    public static Intent whenOpened(final Class<?> screen) {
        final AtomicReference<Intent> intent = new AtomicReference<>();
        until(() -> {
            if (intent.get() != null) return true;
            try {
                intent.set(opened(screen));
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return intent.get();
    }

    /**
     * Loads the app's config for the logged-in device and, as the splash screen does with it, starts
     * the ad SDK and stores isShow (ads on for a non-VIP).
     */
    public static ConfigInfo config(Context context) {
        final AtomicReference<ConfigInfo> config = new AtomicReference<>();
        VipEngine.getInstance(context).getConfig(new ConfigInfoCallBack() {
            @Override
            public void success(ConfigInfo info) {
                config.set(info);
            }

            @Override
            public void failure(String s) {
                throw new AssertionError(s);
            }
        });
        ConfigInfo.DataBean data = await(config).getData();
        MyApplication.instance.initAdSDK(data.getToutiaoAppId(), data.getGdtAppId(), data.getIsAdConfirm());
        SharedPreferencesUtil.getInstance().setIsShow(context, data.getIsShow());
        return config.get();
    }

    /** Logs the device in by phone, with the code that the server writes to its log. */
    public static UserEntity loginByMobile(Context context) {
        final String mobile = "13" + String.format("%09d", (long) (Math.random() * 1e9));
        final AtomicReference<Boolean> sent = new AtomicReference<>();
        UserEngine.getInstance(context).getVerifyCode(mobile, new AuthCodeCallBack() {
            @Override
            public void authCodeSucessed() {
                sent.set(true);
            }

            @Override
            public void authCodeFailed(String s) {
                throw new AssertionError(s);
            }
        });
        await(sent);
        final AtomicReference<UserEntity> user = new AtomicReference<>();
        UserEngine.getInstance(context).login(mobile, start().smsCodes.get(mobile), new LoginCallBack() {
            @Override
            public void loginSucessed(UserEntity userEntity) {
                user.set(userEntity);
            }

            @Override
            public void loginFailed(String s) {
                throw new AssertionError(s);
            }
        });
        return await(user);
    }

    /**
     * Test code alone pays: orders VIP as the VIP page does, marks the order paid on the server,
     * then refreshes the app's VIP state as the app does after paying.
     */
    public static void payVip(Context context) {
        final AtomicReference<String> orderNo = new AtomicReference<>();
        VipEngine.getInstance(context).vipOrder(1, 1, new VipOrderCallBack() {
            @Override
            public void successAPP(WxAPPInfo info, int payType) {
                orderNo.set(info.getData().getOrderNo());
            }

            @Override
            public void successMini(WXInfo info, int payType) {
                orderNo.set(info.getData().getOrderNo());
            }

            @Override
            public void successH5(VipOrderInfo info, int payType) {
                orderNo.set(info.getData().getOrderNo());
            }

            @Override
            public void failure(String s) {
                throw new AssertionError(s);
            }
        });
        start().orders.get(await(orderNo)).paid = true;
        VipIsValidUtil.getInstance(context).getVipInfo();
        until(() -> VipIsValidUtil.getInstance(context).vipIsValid());
    }

    /** The device's microphone: a tone, at the pace of 16 kHz 16-bit mono, as the app records. */
    public static void microphone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i < offset + size; i++) data[i] = (byte) (i % 50);
                try {
                    Thread.sleep(size * 1000L / 32000);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
    }

    /** Runs the main looper until the condition holds, for up to 15 seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) throw new AssertionError("the screen did not get there");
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
