/*
 * Binds the activity_conetent_list_detail_item_hind layout, whose root is itself the LinearLayout
 * exposed as layoutContentDetailListviewItemHind, together with three Button children found by id.
 * inflate builds the tree and defers to bind, which checks the buttons in a fixed order and throws
 * naming the first absent id.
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

public final class ActivityConetentListDetailItemHindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one cast root.
   */
  @NonNull
  public final LinearLayout layoutContentDetailListviewItemHind;

  @NonNull
  public final Button sendToDouying;

  @NonNull
  public final Button sendToQQ;

  @NonNull
  public final Button sendToWechat;

  private ActivityConetentListDetailItemHindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContentDetailListviewItemHind, @NonNull Button sendToDouying,
      @NonNull Button sendToQQ, @NonNull Button sendToWechat) {
    this.rootView = rootView;
    this.layoutContentDetailListviewItemHind = layoutContentDetailListviewItemHind;
    this.sendToDouying = sendToDouying;
    this.sendToQQ = sendToQQ;
    this.sendToWechat = sendToWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConetentListDetailItemHindBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConetentListDetailItemHindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflation; a given parent only lends layout params, and addView
    // attaches afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conetent_list_detail_item_hind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConetentListDetailItemHindBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type throws ClassCastException even
    // when all three buttons exist.
    LinearLayout layoutContentDetailListviewItemHind = (LinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id left on the missing button. If send_to_QQ is absent,
    // send_to_douying has already passed, so the message names send_to_QQ and send_to_Wechat is
    // never checked.
    missingId: {
      id = R.id.send_to_douying;
      Button sendToDouying = ViewBindings.findChildViewById(rootView, id);
      if (sendToDouying == null) {
        break missingId;
      }

      id = R.id.send_to_QQ;
      Button sendToQQ = ViewBindings.findChildViewById(rootView, id);
      if (sendToQQ == null) {
        break missingId;
      }

      id = R.id.send_to_Wechat;
      Button sendToWechat = ViewBindings.findChildViewById(rootView, id);
      if (sendToWechat == null) {
        break missingId;
      }

      // Both the rootView field and layoutContentDetailListviewItemHind receive the same root
      // object here.
      return new ActivityConetentListDetailItemHindBinding((LinearLayout) rootView,
          layoutContentDetailListviewItemHind, sendToDouying, sendToQQ, sendToWechat);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
