/*
 * Holds typed references to the views of the activity_scrolling layout, so callers can reach them
 * without their own findViewById lookups. Both inflate overloads load the layout and pass its root
 * to bind. A caller can also pass an already inflated root to bind directly. bind looks up six
 * child ids in a fixed order and builds the binding only when all of them are found. Every field
 * is final and set once in the constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talrevia.voice.R;

/**
 * Generated class from view com.talrevia.voice:layout/activity_scrolling. Prefer using the binding
 * class with static inflate methods such as {@code inflate} and {@code bind}.
 * 
 * <p>Provides direct access to all views inside the layout with an id. It is null-safe and
 * does not rely on reflection based utilities.
 */
public final class ActivityScrollingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to CoordinatorLayout, so a root of any
   * other type fails with a ClassCastException, and only after all six child lookups have
   * succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar activityDetailProgressBar;

  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView contentDetailRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, which reaches this call only when every lookup
   * returned a non-null view.
   */
  private ActivityScrollingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar activityDetailProgressBar, @NonNull FrameLayout adBannerContainer,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView contentDetailRecyclerView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.activityDetailProgressBar = activityDetailProgressBar;
    this.adBannerContainer = adBannerContainer;
    this.appBar = appBar;
    this.contentDetailRecyclerView = contentDetailRecyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the layout_ attributes of the root XML
    // element into layout params, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never attaches the view itself. A non-null
    // parent still supplies layout params, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_scrolling, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.activity_detail_progressBar;
      ProgressBar activityDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.ad_banner_container;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_detail_recyclerView;
      RecyclerView contentDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // All six views were found, so the constructor receives no nulls.
      return new ActivityScrollingBinding((CoordinatorLayout) rootView, activityDetailProgressBar,
          adBannerContainer, appBar, contentDetailRecyclerView, toolbar, toolbarLayout);
    }
    // Only the first absent id is reported. For example, if app_bar and toolbar are both absent,
    // the sequence stops at app_bar, toolbar is never looked up, and only app_bar's resource name
    // reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
