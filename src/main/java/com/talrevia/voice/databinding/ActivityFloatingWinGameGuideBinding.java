/*
 * Inflates the game floating-window guide layout and keeps its root LinearLayout with one required
 * Button. Every inflate call goes through bind, which finds the Button by id under the root or
 * throws a NullPointerException carrying that id's resource name.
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

public final class ActivityFloatingWinGameGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityFloatWindowGuideBackBtn;

  private ActivityFloatingWinGameGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityFloatWindowGuideBackBtn) {
    this.rootView = rootView;
    this.activityFloatWindowGuideBackBtn = activityFloatWindowGuideBackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatingWinGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatingWinGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the manual addView below is the only attach path; parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_floating_win_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatingWinGameGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_float_window_guide_back_btn;
      Button activityFloatWindowGuideBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityFloatWindowGuideBackBtn == null) {
        break missingId;
      }

      return new ActivityFloatingWinGameGuideBinding((LinearLayout) rootView,
          activityFloatWindowGuideBackBtn);
    }
    // Only reached by the break above; the resource name turns the numeric id into readable text
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
