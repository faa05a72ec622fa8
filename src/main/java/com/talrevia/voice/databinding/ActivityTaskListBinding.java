/*
 * Binds the activity_task_list layout to typed fields. One field wraps a nested view in its own
 * binding object instead of exposing a raw view. Both inflate overloads load the layout and defer
 * to bind. bind checks ten ids in sequence, passes the top_layout view through
 * ItemPageTitleLayoutBinding.bind partway through, and builds the binding only after the last id,
 * top_pic, is found. Any absent id ends the sequence with an exception naming that id.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevia.voice.R;

/**
 * Generated class from view com.talrevia.voice:layout/activity_task_list. Prefer using the binding
 * class with static inflate methods such as {@code inflate} and {@code bind}.
 * 
 * <p>Provides direct access to all views inside the layout with an id. It is null-safe and
 * does not rely on reflection based utilities.
 */
public final class ActivityTaskListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so the layout's root element
   * must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button gotoExchangeStore;

  @NonNull
  public final Button gotoVipCenter;

  @NonNull
  public final TextView livenessTv;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as another binding, so the views under top_layout are reached through
   * ItemPageTitleLayoutBinding and not through fields of this class.
   */
  @NonNull
  public final ItemPageTitleLayoutBinding topLayout;

  @NonNull
  public final ImageView topPic;

  /**
   * Private, so bind is the only way in. Every view argument has already been checked for null
   * there, and topLayout is the nested binding, not the raw view.
   */
  private ActivityTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button gotoExchangeStore, @NonNull Button gotoVipCenter,
      @NonNull TextView livenessTv, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout progressBarLayout, @NonNull LinearLayout progressLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ItemPageTitleLayoutBinding topLayout, @NonNull ImageView topPic) {
    this.rootView = rootView;
    this.gotoExchangeStore = gotoExchangeStore;
    this.gotoVipCenter = gotoVipCenter;
    this.livenessTv = livenessTv;
    this.mainLayout = mainLayout;
    this.progressBarLayout = progressBarLayout;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
    this.topPic = topPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent only supplies layout params, and attaching
    // happens in the addView step.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.goto_exchange_store;
      Button gotoExchangeStore = ViewBindings.findChildViewById(rootView, id);
      if (gotoExchangeStore == null) {
        break missingId;
      }

      id = R.id.goto_vip_center;
      Button gotoVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (gotoVipCenter == null) {
        break missingId;
      }

      id = R.id.liveness_tv;
      TextView livenessTv = ViewBindings.findChildViewById(rootView, id);
      if (livenessTv == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // Typed only as View, because its concrete type is left for ItemPageTitleLayoutBinding.bind
      // to handle.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs before top_pic is looked up. Whatever ItemPageTitleLayoutBinding.bind does with this
      // view, including any exception it raises, happens before the top_pic check, and id still
      // holds R.id.top_layout during this call.
      ItemPageTitleLayoutBinding binding_topLayout = ItemPageTitleLayoutBinding.bind(topLayout);

      id = R.id.top_pic;
      ImageView topPic = ViewBindings.findChildViewById(rootView, id);
      if (topPic == null) {
        break missingId;
      }

      // The nested binding, not the top_layout view, is passed here, matching the field type of
      // topLayout.
      return new ActivityTaskListBinding((RelativeLayout) rootView, gotoExchangeStore, gotoVipCenter,
          livenessTv, mainLayout, progressBarLayout, progressLayout, recyclerView, refreshLayout,
          binding_topLayout, topPic);
    }
    // For example, if the first six lookups succeed and recycler_view is absent, id is
    // R.id.recycler_view. refresh_layout, top_layout and top_pic are then skipped, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
