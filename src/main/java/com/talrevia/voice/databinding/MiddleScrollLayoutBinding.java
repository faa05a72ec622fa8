/*
 * Binds middle_scroll_layout, a RelativeLayout root with nine required descendants: five
 * LinearLayouts, a Button, an ImageView, an ImageButton and an appcompat Toolbar. Either inflate
 * overload builds the tree and calls bind. bind resolves all nine ids in field order and builds
 * the binding only when every one is found, so a caller never receives a partly filled instance.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class MiddleScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout fragmentHomeSearchRl;

  @NonNull
  public final LinearLayout homeShareLl;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final Button reRequestBtn;

  @NonNull
  public final ImageButton shareIvbtn;

  /**
   * The field is typed as the appcompat Toolbar. A layout that puts a different View class under
   * this id makes the assignment in bind throw ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Takes every view already resolved, and being private it is reached only through bind.
   */
  private MiddleScrollLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionBtn,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout fragmentHomeSearchRl,
      @NonNull LinearLayout homeShareLl, @NonNull LinearLayout progressLayout,
      @NonNull Button reRequestBtn, @NonNull ImageButton shareIvbtn, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.bottomLayout = bottomLayout;
    this.fragmentHomeSearchRl = fragmentHomeSearchRl;
    this.homeShareLl = homeShareLl;
    this.progressLayout = progressLayout;
    this.reRequestBtn = reRequestBtn;
    this.shareIvbtn = shareIvbtn;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which the caller must add to a window or parent itself when
    // inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static MiddleScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to that parent without adding
    // it. addView below attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.middle_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleScrollLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. When several views are absent, only the first
      // one in that order is reported, starting with action_btn.
      id = R.id.action_btn;
      ImageView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.fragment_home_search_rl;
      LinearLayout fragmentHomeSearchRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeSearchRl == null) {
        break missingId;
      }

      id = R.id.home_share_ll;
      LinearLayout homeShareLl = ViewBindings.findChildViewById(rootView, id);
      if (homeShareLl == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.reRequestBtn;
      Button reRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (reRequestBtn == null) {
        break missingId;
      }

      id = R.id.share_ivbtn;
      ImageButton shareIvbtn = ViewBindings.findChildViewById(rootView, id);
      if (shareIvbtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine lookups, so a wrong root type
      // shows up only once every child is present.
      return new MiddleScrollLayoutBinding((RelativeLayout) rootView, actionBtn, bottomLayout,
          fragmentHomeSearchRl, homeShareLl, progressLayout, reRequestBtn, shareIvbtn, toolbar,
          topLayout);
    }
    // getResourceName gives the full form, for example "com.talrevia.voice:id/toolbar", which goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
