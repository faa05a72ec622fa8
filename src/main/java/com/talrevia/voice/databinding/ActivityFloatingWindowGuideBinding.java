/*
 * Inflates the main floating-window guide layout and keeps its root LinearLayout with two required
 * views: a back Button and a MyListView. Both inflate overloads end in bind, which looks the two
 * up by id in that order and throws a NullPointerException naming the first one it cannot find, so
 * a returned binding never holds a null view.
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
import com.talrevia.voice.view.MyListView;

public final class ActivityFloatingWindowGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityFloatWindowGuideBackBtn;

  @NonNull
  public final MyListView floatWindowGuideListview;

  private ActivityFloatingWindowGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityFloatWindowGuideBackBtn,
      @NonNull MyListView floatWindowGuideListview) {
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
  public static ActivityFloatingWindowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatingWindowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while the inflater is told not to attach; the branch below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_floating_window_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatingWindowGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_float_window_guide_back_btn;
      Button activityFloatWindowGuideBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityFloatWindowGuideBackBtn == null) {
        break missingId;
      }

      // Looked up only once the Button was found, so when both are absent the error names the
      // Button's id.
      id = R.id.float_window_guide_listview;
      MyListView floatWindowGuideListview = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowGuideListview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new ActivityFloatingWindowGuideBinding((LinearLayout) rootView,
          activityFloatWindowGuideBackBtn, floatWindowGuideListview);
    }
    // Reached only through one of the two breaks, so the message names whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
