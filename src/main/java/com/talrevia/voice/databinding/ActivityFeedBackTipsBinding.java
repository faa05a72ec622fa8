/*
 * Inflates the feedback tips layout and keeps its root LinearLayout with two required TextViews
 * for callers to fill or read. Both inflate overloads route through bind, which checks the two ids
 * in turn and throws a NullPointerException naming the first one that cannot be found.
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

public final class ActivityFeedBackTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityFeedbackContactQQ;

  @NonNull
  public final TextView activityFeedbackContactWechat;

  private ActivityFeedBackTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityFeedbackContactQQ, @NonNull TextView activityFeedbackContactWechat) {
    this.rootView = rootView;
    this.activityFeedbackContactQQ = activityFeedbackContactQQ;
    this.activityFeedbackContactWechat = activityFeedbackContactWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent gives the root the parent's
    // layout params; the root is added below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_back_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_feedback_contact_QQ;
      TextView activityFeedbackContactQQ = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedbackContactQQ == null) {
        break missingId;
      }

      // Reached only when the first TextView exists, so with both missing the exception names the
      // first id, not this one.
      id = R.id.activity_feedback_contact_Wechat;
      TextView activityFeedbackContactWechat = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedbackContactWechat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException.
      return new ActivityFeedBackTipsBinding((LinearLayout) rootView, activityFeedbackContactQQ,
          activityFeedbackContactWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
