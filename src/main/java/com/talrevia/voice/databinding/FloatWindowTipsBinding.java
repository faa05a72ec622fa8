/*
 * Wraps float_window_tips, a LinearLayout panel with a close image button and two text buttons.
 * inflate builds the tree from the resource and delegates to bind. bind resolves the three buttons
 * by ID in a fixed order: close_iv_btn, then request_float_window_permission, then show_guide. It
 * stops at the first missing one and throws a NullPointerException naming it, so a returned
 * binding always has all three fields set.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FloatWindowTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeIvBtn;

  @NonNull
  public final Button requestFloatWindowPermission;

  @NonNull
  public final Button showGuide;

  private FloatWindowTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeIvBtn, @NonNull Button requestFloatWindowPermission,
      @NonNull Button showGuide) {
    this.rootView = rootView;
    this.closeIvBtn = closeIvBtn;
    this.requestFloatWindowPermission = requestFloatWindowPermission;
    this.showGuide = showGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached panel with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attaching is done by the branch below rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.float_window_tips, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowTipsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the message after a break names the view that failed.
    int id;
    missingId: {
      id = R.id.close_iv_btn;
      // The close control is an ImageButton; if the layout declares another type under this ID,
      // the assignment fails at runtime.
      ImageButton closeIvBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeIvBtn == null) {
        break missingId;
      }

      id = R.id.request_float_window_permission;
      Button requestFloatWindowPermission = ViewBindings.findChildViewById(rootView, id);
      if (requestFloatWindowPermission == null) {
        break missingId;
      }

      id = R.id.show_guide;
      Button showGuide = ViewBindings.findChildViewById(rootView, id);
      if (showGuide == null) {
        break missingId;
      }

      // All three buttons exist at this point; the root must be a LinearLayout for the cast to
      // pass.
      return new FloatWindowTipsBinding((LinearLayout) rootView, closeIvBtn,
          requestFloatWindowPermission, showGuide);
    }
    // For example, a layout lacking both permission and guide buttons reports only
    // request_float_window_permission, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
