/*
 * Maps the ten id-bearing views of the activity_search layout, plus its LinearLayout root, onto
 * public final fields. Inflation and binding share one path: both inflate overloads delegate to
 * bind. bind looks up the ids in the listed order and throws at the first absent one; otherwise it
 * passes every view to the private constructor. Fields are assigned once in the constructor, so a
 * binding is tied to a single inflated tree, and inflating again gives a new, separate binding.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrevia.voice.R;

/**
 * Generated class from view com.talrevia.voice:layout/activity_search. Prefer using the binding class
 * with static inflate methods such as {@code inflate} and {@code bind}.
 * 
 * <p>Provides direct access to all views inside the layout with an id. It is null-safe and
 * does not rely on reflection based utilities.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type comes from the cast in bind, so the layout's root
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activitySearchCancel;

  /**
   * Shares the LinearLayout type with the root and with fragmentHomeSearchRl. Each is found by its
   * own id among the views beneath the root, so the type alone never decides which view a field
   * gets.
   */
  @NonNull
  public final LinearLayout activitySearchClean;

  @NonNull
  public final EditText activitySearchEdittext;

  @NonNull
  public final TabLayout activitySearchTabLayout;

  @NonNull
  public final ViewPager activitySearchViewPager;

  @NonNull
  public final LinearLayout fragmentHomeSearchRl;

  @NonNull
  public final FrameLayout framlayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlVipRoot;

  @NonNull
  public final ImageView searchPic;

  /**
   * Reached only from bind, after all ten lookups have returned non-null views. The argument order
   * must match the order bind passes them in.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button activitySearchCancel, @NonNull LinearLayout activitySearchClean,
      @NonNull EditText activitySearchEdittext, @NonNull TabLayout activitySearchTabLayout,
      @NonNull ViewPager activitySearchViewPager, @NonNull LinearLayout fragmentHomeSearchRl,
      @NonNull FrameLayout framlayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlVipRoot, @NonNull ImageView searchPic) {
    this.rootView = rootView;
    this.activitySearchCancel = activitySearchCancel;
    this.activitySearchClean = activitySearchClean;
    this.activitySearchEdittext = activitySearchEdittext;
    this.activitySearchTabLayout = activitySearchTabLayout;
    this.activitySearchViewPager = activitySearchViewPager;
    this.fragmentHomeSearchRl = fragmentHomeSearchRl;
    this.framlayout = framlayout;
    this.progressBar = progressBar;
    this.rlVipRoot = rlVipRoot;
    this.searchPic = searchPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent and no attaching, so the returned root has no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. parent is used only for layout params, and
    // attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order below sets which id a failure reports: a view is searched for only when
      // every earlier one was found.
      id = R.id.activity_search_cancel;
      Button activitySearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCancel == null) {
        break missingId;
      }

      id = R.id.activity_search_clean;
      LinearLayout activitySearchClean = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchClean == null) {
        break missingId;
      }

      id = R.id.activity_search_edittext;
      EditText activitySearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchEdittext == null) {
        break missingId;
      }

      id = R.id.activity_search_tab_layout;
      TabLayout activitySearchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchTabLayout == null) {
        break missingId;
      }

      id = R.id.activity_search_view_pager;
      ViewPager activitySearchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchViewPager == null) {
        break missingId;
      }

      id = R.id.fragment_home_search_rl;
      LinearLayout fragmentHomeSearchRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeSearchRl == null) {
        break missingId;
      }

      id = R.id.framlayout;
      FrameLayout framlayout = ViewBindings.findChildViewById(rootView, id);
      if (framlayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_vip_root;
      RelativeLayout rlVipRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlVipRoot == null) {
        break missingId;
      }

      id = R.id.search_pic;
      ImageView searchPic = ViewBindings.findChildViewById(rootView, id);
      if (searchPic == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, even though all
      // ten lookups have already succeeded.
      return new ActivitySearchBinding((LinearLayout) rootView, activitySearchCancel,
          activitySearchClean, activitySearchEdittext, activitySearchTabLayout,
          activitySearchViewPager, fragmentHomeSearchRl, framlayout, progressBar, rlVipRoot,
          searchPic);
    }
    // id still holds the value set just before the failed lookup. If the first seven views are
    // found and progressBar is absent, id is R.id.progressBar, and rlVipRoot and searchPic are
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the full resource name, such as
    // "com.talrevia.voice:id/framlayout", appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
