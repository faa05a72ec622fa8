/*
 * Wraps the float_window_guide_item layout, whose LinearLayout root contains a nested LinearLayout
 * and a title text view. inflate loads the resource and delegates to bind. bind looks up the
 * nested layout and then the title by ID, and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FloatWindowGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityOpenFloatWindowGuideLl;

  @NonNull
  public final TextView floatWindowGuideItemTitle;

  private FloatWindowGuideItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityOpenFloatWindowGuideLl,
      @NonNull TextView floatWindowGuideItemTitle) {
    this.rootView = rootView;
    this.activityOpenFloatWindowGuideLl = activityOpenFloatWindowGuideLl;
    this.floatWindowGuideItemTitle = floatWindowGuideItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens only through addView below,
    // and only when requested.
    View root = inflater.inflate(R.layout.float_window_guide_item, parent, false);
    // This branch requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowGuideItemBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved, so the message after a break names the view that was
    // missing.
    int id;
    missingId: {
      // The nested LinearLayout is a child found by ID and is a separate view from the
      // LinearLayout root returned by getRoot.
      id = R.id.activity_open_float_window_guide_ll;
      LinearLayout activityOpenFloatWindowGuideLl = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenFloatWindowGuideLl == null) {
        break missingId;
      }

      id = R.id.float_window_guide_item_title;
      TextView floatWindowGuideItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowGuideItemTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new FloatWindowGuideItemBinding((LinearLayout) rootView,
          activityOpenFloatWindowGuideLl, floatWindowGuideItemTitle);
    }
    // Checks run in order, so a layout missing both views reports only
    // activity_open_float_window_guide_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
