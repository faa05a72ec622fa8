// Stand-in helper shared by the ad SDK stand-ins (Pangle, GDT, Kuaishou): the placeholder ad they
// all answer with (one solid view with the word 广告) and the main-looper timing of their callbacks.
package adplaceholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {

    /** How long a placeholder video or splash plays before it has played out. */
    public static final long PLAY_MILLIS = 3000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAd() {
    }

    /** Answers later on the main looper, as an SDK answers a load. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    public static void postDelayed(Runnable answer, long delayMillis) {
        MAIN.postDelayed(answer, delayMillis);
    }

    public static void cancel(Runnable answer) {
        MAIN.removeCallbacks(answer);
    }

    /**
     * The placeholder ad view: onShow runs once, when the view is first attached to a window;
     * onClick on each tap. Either may be null.
     */
    public static TextView view(Context context, final Runnable onShow, final Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(20);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFE082);
        view.setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onShow != null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private boolean shown;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown) {
                        shown = true;
                        onShow.run();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        return view;
    }

    /**
     * A full-screen placeholder (interstitial or video) in a dialog over the activity, with a 关闭
     * control. onShow runs when it shows; onPlayedOut (null for an interstitial) once it has been
     * shown for PLAY_MILLIS and was not closed before; onClose when it is closed in any way.
     */
    public static Dialog showFullScreen(Activity activity, final Runnable onShow, Runnable onClick,
                                        final Runnable onPlayedOut, final Runnable onClose) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view(activity, null, onClick));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(32, 16, 32, 16);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        final Runnable playedOut = onPlayedOut == null ? null : () -> {
            if (dialog.isShowing()) {
                onPlayedOut.run();
            }
        };
        dialog.setOnShowListener(d -> {
            if (onShow != null) {
                onShow.run();
            }
            if (playedOut != null) {
                postDelayed(playedOut, PLAY_MILLIS);
            }
        });
        dialog.setOnDismissListener(d -> {
            if (playedOut != null) {
                cancel(playedOut);
            }
            if (onClose != null) {
                onClose.run();
            }
        });
        dialog.show();
        return dialog;
    }
}
