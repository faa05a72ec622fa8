/*
 * Inflates a floating-window guide layout into a binding holding the root LinearLayout and one
 * required back Button. Both inflate paths end in bind, so callers get either a binding whose
 * Button is non-null or a NullPointerException naming the missing id.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityFloatingWinOppoGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button back;

  private ActivityFloatingWinOppoGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button back) {
    this.rootView = rootView;
    this.back = back;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatingWinOppoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatingWinOppoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the separate addView keeps attaching under the
    // caller's control and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_floating_win_oppo_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatingWinOppoGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      return new ActivityFloatingWinOppoGuideBinding((LinearLayout) rootView, back);
    }
    // Reached only through the break; getResourceName turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
