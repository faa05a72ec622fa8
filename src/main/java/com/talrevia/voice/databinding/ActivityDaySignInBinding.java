/*
 * Binds the activity_day_sign_in layout, whose root is a RelativeLayout, to typed references for
 * an ImageButton, an ImageView, a nested RelativeLayout, a LinearLayout and a RecyclerView.
 * inflate creates the tree and bind resolves each child by id in a fixed order, throwing at the
 * first absent one; otherwise the root and those five views are stored in final fields.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityDaySignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton gotoHome;

  @NonNull
  public final ImageView ivLine;

  /**
   * Found by main_layout under the root; it is a different object from rootView because
   * findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDaySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton gotoHome, @NonNull ImageView ivLine,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout progressLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.gotoHome = gotoHome;
    this.ivLine = ivLine;
    this.mainLayout = mainLayout;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params; attaching happens through addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_day_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaySignInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id set to the absent view. If iv_line and recycler_view are
    // both missing, the checks stop at iv_line and only it is reported.
    missingId: {
      id = R.id.goto_home;
      ImageButton gotoHome = ViewBindings.findChildViewById(rootView, id);
      if (gotoHome == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only once all five children are found; a root of another type throws
      // ClassCastException here.
      return new ActivityDaySignInBinding((RelativeLayout) rootView, gotoHome, ivLine, mainLayout,
          progressLayout, recyclerView);
    }
    // Resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
