/*
 * Binds the activity_vip_splash layout, eight required children under a PercentRelativeLayout
 * root, to typed final fields. Six ids match those used by ActivityVipBinding: the commit button,
 * grid, RecyclerView, back and header images, and banner. This layout lacks tv_vip_agreement and
 * adds ll_buy_layout and rl_main. Each binding searches only its own inflated tree, so shared ids
 * do not clash. inflate builds the tree, and bind resolves every child or throws.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;
import com.talrevia.voice.view.MyGridView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class ActivityVipSplashBinding implements ViewBinding {
  /**
   * Typed as PercentRelativeLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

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
  public final LinearLayout llBuyLayout;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ImageView vipBanner;

  /**
   * Called only by bind, after all eight lookups succeed. The fields then never change.
   */
  private ActivityVipSplashBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull Button activityVipCommitBtn, @NonNull MyGridView activityVipPayTypeGrid,
      @NonNull RecyclerView activityVipRecyclerview, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadBg, @NonNull LinearLayout llBuyLayout,
      @NonNull RelativeLayout rlMain, @NonNull ImageView vipBanner) {
    this.rootView = rootView;
    this.activityVipCommitBtn = activityVipCommitBtn;
    this.activityVipPayTypeGrid = activityVipPayTypeGrid;
    this.activityVipRecyclerview = activityVipRecyclerview;
    this.ivBack = ivBack;
    this.ivHeadBg = ivHeadBg;
    this.llBuyLayout = llBuyLayout;
    this.rlMain = rlMain;
    this.vipBanner = vipBanner;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the PercentRelativeLayout root. If attach were true here,
    // inflate would return parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.activity_vip_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipSplashBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Eight ids are checked in sequence. If ll_buy_layout is missing, five lookups succeed first,
    // and id is R.id.ll_buy_layout when the break occurs.
    missingId: {
      id = R.id.activity_vip_commit_btn;
      Button activityVipCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityVipCommitBtn == null) {
        break missingId;
      }

      id = R.id.activity_vip_pay_type_grid;
      // The generic lookup is cast at this assignment. A view under this id that is not a
      // MyGridView throws ClassCastException rather than reaching the missing-view path.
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

      id = R.id.ll_buy_layout;
      LinearLayout llBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBuyLayout == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.vip_banner;
      ImageView vipBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      // The root must be a PercentRelativeLayout for this cast to succeed. Any other root throws
      // ClassCastException.
      return new ActivityVipSplashBinding((PercentRelativeLayout) rootView, activityVipCommitBtn,
          activityVipPayTypeGrid, activityVipRecyclerview, ivBack, ivHeadBg, llBuyLayout, rlMain,
          vipBanner);
    }
    // The message carries the full resource name, for example "com.talrevia.voice:id/rl_main".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so the caller's inflate or bind call fails immediately with the missing id
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
