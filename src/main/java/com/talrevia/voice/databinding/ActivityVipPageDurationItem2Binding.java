/*
 * Binds the activity_vip_page_duration_item2 layout: a FrameLayout root with four TextViews and a
 * RelativeLayout named vip_layout beneath it. inflate produces the tree and bind resolves all five
 * children by id before building the binding. Unlike ActivityVipPageDurationItemBinding,
 * vip_layout here is a separate child view, so vipLayout and getRoot refer to different objects.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityVipPageDurationItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDetailPrice;

  @NonNull
  public final TextView tvMatePrice;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvTotlePrice;

  @NonNull
  public final RelativeLayout vipLayout;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityVipPageDurationItem2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDetailPrice, @NonNull TextView tvMatePrice, @NonNull TextView tvPriceName,
      @NonNull TextView tvTotlePrice, @NonNull RelativeLayout vipLayout) {
    this.rootView = rootView;
    this.tvDetailPrice = tvDetailPrice;
    this.tvMatePrice = tvMatePrice;
    this.tvPriceName = tvPriceName;
    this.tvTotlePrice = tvTotlePrice;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPageDurationItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPageDurationItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the root's layout_width and layout_height become LayoutParams of the
    // parent's kind without adding the root to it.
    View root = inflater.inflate(R.layout.activity_vip_page_duration_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPageDurationItem2Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Five lookups in order: four TextViews, then vip_layout. The first one that returns null ends
    // the block, and later ids are not checked.
    missingId: {
      id = R.id.tv_detail_price;
      TextView tvDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_mate_price;
      TextView tvMatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMatePrice == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_totle_price;
      TextView tvTotlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotlePrice == null) {
        break missingId;
      }

      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      // So vip_layout must sit below the FrameLayout root to be found.
      id = R.id.vip_layout;
      RelativeLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The cast ties the binding to a FrameLayout root. If the layout's root element changes
      // type, this throws ClassCastException.
      return new ActivityVipPageDurationItem2Binding((FrameLayout) rootView, tvDetailPrice,
          tvMatePrice, tvPriceName, tvTotlePrice, vipLayout);
    }
    // Reached only by a break, so id is the last id assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
