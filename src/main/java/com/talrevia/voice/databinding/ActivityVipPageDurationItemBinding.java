/*
 * Binds the activity_vip_page_duration_item layout, four TextViews under a RelativeLayout root, to
 * final fields. It has the same field set as ActivityVipPageDurationItem2Binding. Here, though,
 * vipLayout is not looked up; it is the root view itself. inflate builds the tree and bind checks
 * the four TextView ids, so only those can be reported missing.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityVipPageDurationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDetailPrice;

  @NonNull
  public final TextView tvMatePrice;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvTotlePrice;

  /**
   * Holds the same object as rootView, as set in bind. Changing vipLayout's properties changes the
   * root.
   */
  @NonNull
  public final RelativeLayout vipLayout;

  private ActivityVipPageDurationItemBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root carries no LayoutParams until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's root, which bind then uses as
    // vipLayout.
    View root = inflater.inflate(R.layout.activity_vip_page_duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Only four lookups happen here, so a missing-view error names one of tv_detail_price,
    // tv_mate_price, tv_price_name or tv_totle_price.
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

      // No lookup is made, because findChildViewById would not match the root itself. A
      // non-RelativeLayout root throws ClassCastException here, not the missing-view exception.
      RelativeLayout vipLayout = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as vipLayout.
      return new ActivityVipPageDurationItemBinding((RelativeLayout) rootView, tvDetailPrice,
          tvMatePrice, tvPriceName, tvTotlePrice, vipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
