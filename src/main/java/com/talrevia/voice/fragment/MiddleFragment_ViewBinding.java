/*
 * Binds three required views of a MiddleFragment by id from the given root view: a share layout, a
 * progress layout and a retry button. The constructor assigns them to the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.talrevia.voice.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevia.voice.R;

public class MiddleFragment_ViewBinding implements Unbinder {
  private MiddleFragment target;

  @UiThread
  public MiddleFragment_ViewBinding(MiddleFragment target, View source) {
    this.target = target;

    target.homeShare = Utils.findRequiredViewAsType(source, R.id.home_share_ll, "field 'homeShare'", LinearLayout.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressBarLayout'", LinearLayout.class);
    target.reRequest = Utils.findRequiredViewAsType(source, R.id.reRequestBtn, "field 'reRequest'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiddleFragment target = this.target;
    // Clearing the target makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeShare = null;
    target.progressBarLayout = null;
    target.reRequest = null;
  }
}
