/*
 * Binds the activity_feed_back layout, rooted at a LinearLayout, to two Buttons, two TextViews and
 * an EditText. inflate builds the tree from that resource and passes its root to bind, which looks
 * the five children up by id in order and either throws naming the first absent one or hands them
 * all to the private constructor, which stores them in final fields.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView exceptionDealTv;

  @NonNull
  public final Button feedbackCommit;

  /**
   * Typed as EditText, so the view under feedback_edit must be that class or a subclass, or
   * assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final EditText feedbackEdit;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull TextView contact, @NonNull TextView exceptionDealTv,
      @NonNull Button feedbackCommit, @NonNull EditText feedbackEdit) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contact = contact;
    this.exceptionDealTv = exceptionDealTv;
    this.feedbackCommit = feedbackCommit;
    this.feedbackEdit = feedbackEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params apply and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's own root; a given parent only lends layout
    // params, and addView below requires it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null lookup breaks out with id still naming the absent view. If contact and feedback_edit
    // were both missing, back_btn passes, the checks stop at contact, and only that name is
    // reported.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.exception_deal_tv;
      TextView exceptionDealTv = ViewBindings.findChildViewById(rootView, id);
      if (exceptionDealTv == null) {
        break missingId;
      }

      id = R.id.feedback_commit;
      Button feedbackCommit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCommit == null) {
        break missingId;
      }

      id = R.id.feedback_edit;
      EditText feedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdit == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ActivityFeedBackBinding((LinearLayout) rootView, backBtn, contact,
          exceptionDealTv, feedbackCommit, feedbackEdit);
    }
    // Turns the numeric id into its resource name so the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
