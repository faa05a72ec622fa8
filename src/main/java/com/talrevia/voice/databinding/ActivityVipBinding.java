/*
 * Binds the activity_vip layout, seven required children under a RelativeLayout root, to typed
 * final fields. The children are a commit button, a MyGridView, a RecyclerView, three ImageViews
 * and an agreement TextView. Inflation always goes through bind, so a binding exists only when
 * every child was found with the expected type. The binding holds references into one view tree,
 * and getRoot returns that tree's root.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;
import com.talrevia.voice.view.MyGridView;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activityVipCommitBtn;

  @NonNull
  public final MyGridView activityVipPayTypeGrid;

  @NonNull
  public final RecyclerView activityVipRecyclerview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final ImageView vipBanner;

  /**
   * Stores references to views owned by the inflated tree. Changes made through these fields act
   * directly on the displayed views.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull Button activityVipCommitBtn,
      @NonNull MyGridView activityVipPayTypeGrid, @NonNull RecyclerView activityVipRecyclerview,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeadBg, @NonNull TextView tvVipAgreement,
      @NonNull ImageView vipBanner) {
    this.rootView = rootView;
    this.activityVipCommitBtn = activityVipCommitBtn;
    this.activityVipPayTypeGrid = activityVipPayTypeGrid;
    this.activityVipRecyclerview = activityVipRecyclerview;
    this.ivBack = ivBack;
    this.ivHeadBg = ivHeadBg;
    this.tvVipAgreement = tvVipAgreement;
    this.vipBanner = vipBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root, not parent, is what lets bind be handed the right view whether or
    // not attachment follows.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // The seven ids are checked in declaration order. If, say, the first three are present and
    // iv_back is absent, id equals R.id.iv_back when the break jumps past the return.
    missingId: {
      id = R.id.activity_vip_commit_btn;
      Button activityVipCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityVipCommitBtn == null) {
        break missingId;
      }

      id = R.id.activity_vip_pay_type_grid;
      // findChildViewById is generic, so its result is cast at this assignment. A view with this
      // id but of another class throws ClassCastException here instead of taking the missingId
      // path.
      MyGridView activityVipPayTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (activityVipPayTypeGrid == null) {
        break missingId;
      }

      id = R.id.activity_vip_recyclerview;
      RecyclerView activityVipRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activityVipRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.vip_banner;
      ImageView vipBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout with a non-RelativeLayout
      // root fails here with ClassCastException.
      return new ActivityVipBinding((RelativeLayout) rootView, activityVipCommitBtn,
          activityVipPayTypeGrid, activityVipRecyclerview, ivBack, ivHeadBg, tvVipAgreement,
          vipBanner);
    }
    // getResourceName returns the full name, for example "com.talrevia.voice:id/vip_banner". The
    // message therefore shows package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and a layout
    // missing an id fails at run time on first inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
