/*
 * Wraps float_window_no_recode_tip, whose LinearLayout root is the only view the binding keeps.
 * inflate loads the layout and bind verifies that the root is non-null and casts it. Callers reach
 * the view only through getRoot, since no child views are looked up.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevia.voice.R;

public final class FloatWindowNoRecodeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FloatWindowNoRecodeTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowNoRecodeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowNoRecodeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.float_window_no_recode_tip, parent, false);
    // A null parent combined with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowNoRecodeTipBinding bind(@NonNull View rootView) {
    // This guards calls that pass null despite the annotation, throwing with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FloatWindowNoRecodeTipBinding((LinearLayout) rootView);
  }
}
