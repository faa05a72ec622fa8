/*
 * Binds the activity_user_guide layout, whose root is a LinearLayout, to its Button and ListView
 * children. inflate builds the tree and calls bind. bind resolves both children by id and returns
 * a binding only when both exist; otherwise it throws a NullPointerException carrying the missing
 * id's resource name.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityFloatWindowGuideBackBtn;

  @NonNull
  public final ListView floatWindowGuideListview;

  private ActivityUserGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityFloatWindowGuideBackBtn,
      @NonNull ListView floatWindowGuideListview) {
    this.rootView = rootView;
    this.activityFloatWindowGuideBackBtn = activityFloatWindowGuideBackBtn;
    this.floatWindowGuideListview = floatWindowGuideListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent container, so the root has no params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating, so root stays the inflated layout for
    // bind to cast.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // The back button is looked up first, so if both children are missing the message names
    // activity_float_window_guide_back_btn.
    missingId: {
      id = R.id.activity_float_window_guide_back_btn;
      Button activityFloatWindowGuideBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityFloatWindowGuideBackBtn == null) {
        break missingId;
      }

      id = R.id.float_window_guide_listview;
      ListView floatWindowGuideListview = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowGuideListview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityUserGuideBinding((LinearLayout) rootView, activityFloatWindowGuideBackBtn,
          floatWindowGuideListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
