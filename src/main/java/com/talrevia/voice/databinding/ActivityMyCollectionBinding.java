/*
 * Binds the collection screen layout to typed fields: a tab layout, a view pager, a back
 * container, a frame layout and a progress bar under a LinearLayout root. inflate loads the layout
 * and gives the root to bind, which looks each child up once and keeps it in a final field. bind
 * either returns an instance whose fields are all non-null or throws naming the first absent ID.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrevia.voice.R;

public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material TabLayout and ViewPager classes, so the layout must use those exact
   * types or subclasses under these IDs.
   */
  @NonNull
  public final TabLayout activitySearchTabLayout;

  @NonNull
  public final ViewPager activitySearchViewPager;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final FrameLayout framlayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout activitySearchTabLayout, @NonNull ViewPager activitySearchViewPager,
      @NonNull LinearLayout back, @NonNull FrameLayout framlayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activitySearchTabLayout = activitySearchTabLayout;
    this.activitySearchViewPager = activitySearchViewPager;
    this.back = back;
    this.framlayout = framlayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself for bind, while parent still
    // provides layout params; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing child breaks out of this block to the throw below, so the constructor runs only
    // when all five lookups succeed.
    missingId: {
      // Lookups stop at the first miss in this order; if both back and progressBar were absent,
      // the message would name back.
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

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      // The root must be a LinearLayout or this cast throws ClassCastException; the cast runs only
      // after all children are found.
      return new ActivityMyCollectionBinding((LinearLayout) rootView, activitySearchTabLayout,
          activitySearchViewPager, back, framlayout, progressBar);
    }
    // id names the failed step because it is set before each search; getResourceName converts it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
