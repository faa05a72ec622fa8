/*
 * Binds the activity_conetent_list_detail_item_mian layout to typed references: inflate builds the
 * tree from that resource and hands its root to bind, which finds an ImageButton, two TextViews, a
 * PowerImageView and a ProgressBar by id. Lookups run in field order and stop at the first absent
 * id, which is named in a NullPointerException; otherwise the private constructor stores the root
 * and all five views. Every field is final, so one holder stays tied to one inflated tree.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;
import com.talrevia.voice.view.PowerImageView;

public final class ActivityConetentListDetailItemMianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton activityContentListDetailBtnShowHindLayout;

  @NonNull
  public final TextView activityContentListDetailTvName;

  @NonNull
  public final TextView activityContentListDetailTvNo;

  /**
   * Typed as the project's PowerImageView, so the view under animation_iv must be that class or a
   * subclass; any other class fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final PowerImageView animationIv;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityConetentListDetailItemMianBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton activityContentListDetailBtnShowHindLayout,
      @NonNull TextView activityContentListDetailTvName,
      @NonNull TextView activityContentListDetailTvNo, @NonNull PowerImageView animationIv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityContentListDetailBtnShowHindLayout = activityContentListDetailBtnShowHindLayout;
    this.activityContentListDetailTvName = activityContentListDetailTvName;
    this.activityContentListDetailTvNo = activityContentListDetailTvNo;
    this.animationIv = animationIv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConetentListDetailItemMianBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent-derived layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConetentListDetailItemMianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind always gets the layout's own root; a given parent only lends
    // layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conetent_list_detail_item_mian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConetentListDetailItemMianBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null lookup breaks out with id still naming the absent view. If only progressBar is
    // missing, the four earlier lookups succeed, id ends as progressBar, and that name is
    // reported.
    missingId: {
      id = R.id.activity_content_list_detail_btn_show_hind_layout;
      ImageButton activityContentListDetailBtnShowHindLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityContentListDetailBtnShowHindLayout == null) {
        break missingId;
      }

      id = R.id.activity_content_list_detail_tv_name;
      TextView activityContentListDetailTvName = ViewBindings.findChildViewById(rootView, id);
      if (activityContentListDetailTvName == null) {
        break missingId;
      }

      id = R.id.activity_content_list_detail_tv_no;
      TextView activityContentListDetailTvNo = ViewBindings.findChildViewById(rootView, id);
      if (activityContentListDetailTvNo == null) {
        break missingId;
      }

      id = R.id.animation_iv;
      PowerImageView animationIv = ViewBindings.findChildViewById(rootView, id);
      if (animationIv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityConetentListDetailItemMianBinding((LinearLayout) rootView,
          activityContentListDetailBtnShowHindLayout, activityContentListDetailTvName,
          activityContentListDetailTvNo, animationIv, progressBar);
    }
    // Turns the numeric id into its resource name so the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
