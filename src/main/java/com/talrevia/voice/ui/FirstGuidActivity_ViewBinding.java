/*
 * Binds FirstGuidActivity's three annotated views from a root view and routes taps on iv_next to
 * the activity's onClick through a debouncing listener. The one-argument constructor uses the
 * window's decor view as root, and unbind clears the fields and the click listener and may run
 * once.
 */
package com.talrevia.voice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevia.voice.R;

public class FirstGuidActivity_ViewBinding implements Unbinder {
  private FirstGuidActivity target;

  private View ivNextView;

  @UiThread
  public FirstGuidActivity_ViewBinding(FirstGuidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has another
   * type, so the layout must contain all three views.
   */
  @UiThread
  public FirstGuidActivity_ViewBinding(final FirstGuidActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", TextView.class);
    ivNextView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap does not
    // advance the guide twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_alter_bg = Utils.findRequiredViewAsType(source, R.id.iv_alter_bg, "field 'iv_alter_bg'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FirstGuidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.iv_next = null;
    target.iv_alter_bg = null;

    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
