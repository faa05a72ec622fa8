/*
 * Binds the activity_exchange_shop layout, rooted at a LinearLayout, to six child views plus one
 * nested binding. inflate builds the tree and hands its root to bind, which looks up seven ids in
 * order, stopping with a NullPointerException at the first absent one. The view under top_layout
 * is not stored itself; it is passed to ItemPageTitleLayoutBinding.bind and the resulting binding
 * is kept as topLayout. All fields are final and set once by the private constructor.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevia.voice.R;

public final class ActivityExchangeShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awardStatusTv;

  @NonNull
  public final Button gotoTaskPageBtn;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout, so the view under refresh_layout must be that class or a
   * subclass, or assignment of the lookup result throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a binding rather than a view: its views are reached through this object, which bind
   * builds from the view found under top_layout.
   */
  @NonNull
  public final ItemPageTitleLayoutBinding topLayout;

  private ActivityExchangeShopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awardStatusTv, @NonNull Button gotoTaskPageBtn,
      @NonNull LinearLayout progressBarLayout, @NonNull LinearLayout progressLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ItemPageTitleLayoutBinding topLayout) {
    this.rootView = rootView;
    this.awardStatusTv = awardStatusTv;
    this.gotoTaskPageBtn = gotoTaskPageBtn;
    this.progressBarLayout = progressBarLayout;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's own root; the parent only lends layout
    // params, and addView needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id left on the absent view, so only the first gap is
    // reported. If refresh_layout and top_layout were both absent, the six earlier checks would
    // stop at refresh_layout and top_layout would never be examined.
    missingId: {
      id = R.id.award_status_tv;
      TextView awardStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (awardStatusTv == null) {
        break missingId;
      }

      id = R.id.goto_task_page_btn;
      Button gotoTaskPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoTaskPageBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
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
      // Looked up as a plain View because only the binding built from it is stored.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs only after a non-null top_layout view was found, so this call never sees null;
      // anything it throws passes straight out of bind rather than through the missing-id message.
      ItemPageTitleLayoutBinding binding_topLayout = ItemPageTitleLayoutBinding.bind(topLayout);

      // The root is cast only here, after every lookup and the nested bind succeed; a
      // non-LinearLayout root throws ClassCastException.
      return new ActivityExchangeShopBinding((LinearLayout) rootView, awardStatusTv, gotoTaskPageBtn,
          progressBarLayout, progressLayout, recyclerView, refreshLayout, binding_topLayout);
    }
    // Resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
