/*
 * Binds R.layout.feedback_online, which has a LinearLayout root with a RelativeLayout and a
 * TextView found beneath it by id. inflate produces the unattached root, optionally adds it to
 * parent, and passes it to bind. bind returns the instance only if both children exist.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FeedbackOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMsgReward;

  @NonNull
  public final TextView tvMsgReward;

  private FeedbackOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlMsgReward, @NonNull TextView tvMsgReward) {
    this.rootView = rootView;
    this.rlMsgReward = rlMsgReward;
    this.tvMsgReward = tvMsgReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind expects, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.feedback_online, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackOnlineBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, reported if that view is missing.
    int id;
    // The RelativeLayout is looked up first. If it is null, the TextView is never searched and id
    // stays R.id.rl_msg_reward for the message below.
    missingId: {
      id = R.id.rl_msg_reward;
      RelativeLayout rlMsgReward = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgReward == null) {
        break missingId;
      }

      id = R.id.tv_msg_reward;
      TextView tvMsgReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReward == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type surfaces as ClassCastException only
      // after both children were found.
      return new FeedbackOnlineBinding((LinearLayout) rootView, rlMsgReward, tvMsgReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
