/*
 * Drives the floating-window feature under Robolectric for a VIP user with one saved recording.
 * Ticking the settings checkbox yields a started-service intent, and the test builds the service
 * from it by hand so that its overlay views reach the shadow window manager. The overlay's menus
 * are then tapped to keep a play delay and to play the recording, and logging out unchecks the box
 * and stops the service. A second test replaces the app-op service behind AppOpsManager with a
 * proxy, so the overlay check fails and the tips page opens in place of the service.
 */
package com.talrevia.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.floatwindow.FloatingButtonService;
import com.talrevia.voice.mediaplayer.AudioPlayerManager;
import com.talrevia.voice.ui.guide.FloatWindowOpenTipsDigAct;
import com.talrevia.voice.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

/**
 * The floating window, from the checkbox of SettingOtherActivity (the Me tab's
 * floating-window entry).
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowJobsTest {

    /**
     * Shared application, used to read started and stopped services, the window service and
     * preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans every view the shadow window manager holds and returns the first one that contains
     * float_hide_btn. It returns null when the service has not added its overlay, and callers
     * dereference the result, so that case fails as a NullPointerException.
     */
    private View floatingWindow() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : windows.getViews()) {
            if (v.findViewById(R.id.float_hide_btn) != null) return v;
        }
        return null;
    }

    /**
     * Runs the main looper for 100 ms first because ListView children exist only after layout.
     * getChildAt counts visible children, so position is relative to the first visible row rather
     * than to the adapter.
     */
    private static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position);
    }

    @Test
    public void theCheckboxStartsTheWindowWhereARecordingPlaysAfterTheKeptDelayUntilLogout() throws Exception {
        MainActivity main = TestServer.mainScreen();
        TestServer.loginByMobile(main);
        TestServer.config(main);
        TestServer.payVip(main);
        String dir = RecorderJobsTest.savedRecording(app, "录音一.wav");

        SettingOtherActivity settings = Robolectric.buildActivity(SettingOtherActivity.class).setup().get();
        CheckBox box = settings.findViewById(R.id.setting_floating_window_checkbox);
        box.performClick();
        // getNextStartedService removes the intent from the queue. Robolectric does not run the
        // service itself, so the service is built from this intent, created, and sent startCommand
        // with flags 0 and startId 1.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingButtonService.class.getName(), started.getComponent().getClassName());
        assertTrue(SharedPreferencesUtil.getInstance().getFloatingWindowIsOpen(app));
        ServiceController<FloatingButtonService> service = Robolectric.buildService(FloatingButtonService.class, started).create().startCommand(0, 1);

        View window = floatingWindow();
        ListView home = window.findViewById(R.id.listview);
        // The home menu has three entries. Entry 0 opens the delay chooser and entry 1 opens the
        // recordings list, as the clicks below rely on.
        assertEquals(3, home.getAdapter().getCount());

        // the delay: 2 s, kept
        shadowOf(home).performItemClick(0);
        // The second delay row stores 2 seconds in preferences, which the next assertion reads
        // back.
        row(window.findViewById(R.id.delay_time_listview), 1).performClick();
        assertEquals(2, SharedPreferencesUtil.getInstance().getDelayPlayingTime(app));

        // my recordings: a tap plays the recording once the delay has passed
        shadowOf((ListView) window.findViewById(R.id.listview)).performItemClick(1);
        ListView recordings = window.findViewById(R.id.recode_listview);
        row(recordings, 0).performClick();
        // the window counts the delay down with one second more, then plays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        TextView countdown = window.findViewById(R.id.tv_float_delay_txt);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // Timing trace: at 2000 ms the countdown is still visible, and by 3100 ms the 2 s delay
        // plus the extra second has passed, so the player must have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // AudioPlayerManager's private player is read by reflection so its shadow can be checked.
        // The data source matches the path that savedRecording registered media info for.
        Field player = AudioPlayerManager.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        ShadowMediaPlayer playing = shadowOf((MediaPlayer) player.get(AudioPlayerManager.get(app)));
        assertEquals(DataSource.toDataSource(dir + "录音一.wav"), playing.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, playing.getState());

        // logging out unchecks the box and stops the window
        settings.findViewById(R.id.activity_setting_exit_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The logout result arrives asynchronously, so the test polls until the checkbox clears
        // before checking the preference and the stopped service.
        TestServer.until(() -> !box.isChecked());
        assertFalse(SharedPreferencesUtil.getInstance().getFloatingWindowIsOpen(app));
        assertEquals(FloatingButtonService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroying the controller runs the service's teardown so it does not outlive the test.
        service.destroy();
    }

    /** The device's app-op service, as the screen reaches it, answering that the overlay (op 24) is not allowed. */
    private static void denyOverlay(Context screen) throws Exception {
        AppOpsManager appOps = (AppOpsManager) screen.getSystemService(Context.APP_OPS_SERVICE);
        // Swaps the private mService field for a dynamic proxy of the same interface type. Any
        // call whose name starts with checkOperation and whose first argument is 24 answers
        // MODE_IGNORED, and every other call is forwarded to the saved original object.
        Field service = AppOpsManager.class.getDeclaredField("mService");
        service.setAccessible(true);
        Object system = service.get(appOps);
        Class<?> type = service.getType();
        service.set(appOps, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getName().startsWith("checkOperation") && (int) args[0] == 24 ? AppOpsManager.MODE_IGNORED : method.invoke(system, args)));
    }

    @Test
    public void withoutTheOverlayPermissionTheTipsPageOpens() throws Exception {
        MainActivity main = TestServer.mainScreen();
        TestServer.payVip(main);
        SettingOtherActivity settings = Robolectric.buildActivity(SettingOtherActivity.class).setup().get();
        denyOverlay(settings);
        ((CheckBox) settings.findViewById(R.id.setting_floating_window_checkbox)).performClick();
        // A null here means the denied check stopped the checkbox from starting the service.
        // TestServer.opened then confirms that the tips activity was started in its place.
        assertNull(shadowOf(app).getNextStartedService());
        TestServer.opened(FloatWindowOpenTipsDigAct.class);
    }
}
