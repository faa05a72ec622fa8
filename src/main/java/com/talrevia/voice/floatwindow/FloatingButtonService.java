/*
 * Runs as a foreground service that owns a FloatingWindow and a fallback button drawn over other
 * apps. onCreate marks the service as started and puts up a low-importance notification. Each
 * start command creates the window once, shows it and removes the button. When the window reports
 * through setGone that it was hidden, the service adds a button at the right edge; clicking it
 * removes the button and shows the window again. onDestroy removes the button, clears the window
 * and resets isStarted.
 */
package com.talrevia.voice.floatwindow;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.app.NotificationCompat;

import com.talrevia.voice.R;

/**
 * The foreground service that keeps the floating window (FloatingWindow) over other apps. While
 * the user has hidden the window, a small button brings it back.
 */
public class FloatingButtonService extends Service implements IVisibleCallBack {

    private static final String CHANNEL_ID = "float_window";
    private static final int NOTIFICATION_ID = 1001;

    /**
     * This flag is public and static, so other code can read it without a service instance.
     * onCreate sets it to true and onDestroy sets it back to false.
     */
    public static boolean isStarted = false;
    /**
     * These defaults, 300 by 350, apply when setFloatWindowSize is not called before the first
     * start command. Because the fields are static, a size set once carries over to later runs of
     * the service in the same process.
     */
    private static int mWidth = 300;
    private static int mHeight = 350;

    private WindowManager mWindowManager;
    private FloatingWindow mFloatingWindow;
    private Button mShowButton;

    /**
     * The window's size; callers set it right after starting the service, before it creates the
     * window.
     */
    public static void setFloatWindowSize(int width, int height) {
        // The new size only affects a window that has not been built yet. onStartCommand creates
        // the FloatingWindow once and then reuses it, so a later call does not resize an existing
        // window.
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // createNotification runs before startForeground. On API 26 and up it also creates the
        // channel that the notification names.
        startForeground(NOTIFICATION_ID, createNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The window is built once per service instance. Later start commands reuse it and only
        // make it visible again.
        if (mFloatingWindow == null) {
            mFloatingWindow = new FloatingWindow(this, this, mWidth, mHeight);
        }
        mFloatingWindow.setWindowVisibility(View.VISIBLE);
        // If setGone had added the fallback button, this removes it, so after a start command the
        // window shows without the button.
        hideShowButton();
        // With START_NOT_STICKY, the system does not recreate the service after killing it; it
        // runs again only when started again.
        return START_NOT_STICKY;
    }

    @Override
    public void setGone() {
        // The null check stops a second setGone from adding a second button. hideShowButton clears
        // the field, so the next setGone builds a fresh button.
        if (mShowButton == null) {
            mShowButton = new Button(this);
            mShowButton.setText("变声");
            mShowButton.setOnClickListener(v -> {
                hideShowButton();
                mFloatingWindow.setWindowVisibility(View.VISIBLE);
            });
            // API 26 and up need TYPE_APPLICATION_OVERLAY, and older releases fall back to
            // TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps key input going to whatever app lies
            // underneath.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
            params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            mWindowManager.addView(mShowButton, params);
        }
    }

    private void hideShowButton() {
        // removeView throws if the view is not attached, so the field's null state is what records
        // whether the button is on screen.
        if (mShowButton != null) {
            mWindowManager.removeView(mShowButton);
            mShowButton = null;
        }
    }

    private Notification createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "悬浮窗", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("悬浮窗运行中")
                .build();
    }

    @Override
    public void onDestroy() {
        hideShowButton();
        if (mFloatingWindow != null) {
            mFloatingWindow.removeAllViews();
            mFloatingWindow = null;
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
        isStarted = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
