/*
 * Binds R.layout.float_window_delay_time, whose root is a ListView that also serves as the
 * delayTimeListview field.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevia.voice.R;

public final class FloatWindowDelayTimeBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final ListView delayTimeListview;

  private FloatWindowDelayTimeBinding(@NonNull ListView rootView,
      @NonNull ListView delayTimeListview) {
    this.rootView = rootView;
    this.delayTimeListview = delayTimeListview;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowDelayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so root layout params from the
    // XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowDelayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_window_delay_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowDelayTimeBinding bind(@NonNull View rootView) {
    // Null is rejected up front with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ListView, or the cast throws ClassCastException.
    ListView root = (ListView) rootView;
    return new FloatWindowDelayTimeBinding((ListView) rootView, root);
  }
}
