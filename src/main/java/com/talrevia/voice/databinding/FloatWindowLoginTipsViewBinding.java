/*
 * Wraps float_window_login_tips_view, a layout whose root is a single TextView with no child
 * views. inflate loads the resource and bind casts the root to TextView. getRoot is therefore the
 * only handle a caller gets, and any change to the text must go through it.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevia.voice.R;

public final class FloatWindowLoginTipsViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FloatWindowLoginTipsViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowLoginTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached TextView that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowLoginTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_window_login_tips_view, parent, false);
    // A true flag with a null parent throws at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowLoginTipsViewBinding bind(@NonNull View rootView) {
    // The explicit check still guards calls that ignore the annotation; it throws with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a TextView, otherwise this cast throws ClassCastException.
    return new FloatWindowLoginTipsViewBinding((TextView) rootView);
  }
}
