/*
 * Binds BindWXActivity's views and click handling for ButterKnife. The constructor looks up the
 * checkbox and the text view, then sends clicks on three views to target.click through debouncing
 * listeners. unbind clears the activity's fields and removes those listeners so the views no
 * longer refer back to it.
 */
package com.talrevia.voice.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevia.voice.R;

public class BindWXActivity_ViewBinding implements Unbinder {
  private BindWXActivity target;

  private View viewLoginByWx;

  private View viewLoginBackBtn;

  private View viewTvUserProfile;

  @UiThread
  public BindWXActivity_ViewBinding(BindWXActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWXActivity_ViewBinding(final BindWXActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a CheckBox, and names the field in the message.
    target.user_protocol_checkbox = Utils.findRequiredViewAsType(source, R.id.user_protocol_checkbox, "field 'user_protocol_checkbox'", CheckBox.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_user_profile, "field 'tv_user_profile' and method 'click'");
    target.tv_user_profile = Utils.castView(view, R.id.tv_user_profile, "field 'tv_user_profile'", TextView.class);
    viewTvUserProfile = view;
    // A DebouncingOnClickListener ignores further taps until the main thread has finished handling
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_by_wx, "method 'click'");
    viewLoginByWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_back_btn, "method 'click'");
    viewLoginBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWXActivity target = this.target;
    // A null target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_protocol_checkbox = null;
    target.tv_user_profile = null;

    // Removing each listener stops the view from still holding the activity through target.click.
    viewTvUserProfile.setOnClickListener(null);
    viewTvUserProfile = null;
    viewLoginByWx.setOnClickListener(null);
    viewLoginByWx = null;
    viewLoginBackBtn.setOnClickListener(null);
    viewLoginBackBtn = null;
  }
}
