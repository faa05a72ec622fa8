/*
 * Binds a grid item layout with a LinearLayout root and a single TextView. bind resolves the
 * TextView after either inflate overload builds the tree.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class GridviewItemDiscountVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipPayTypeNameTv;

  /**
   * Private, so instances come only from bind, after the TextView lookup has succeeded.
   */
  private GridviewItemDiscountVipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vipPayTypeNameTv) {
    this.rootView = rootView;
    this.vipPayTypeNameTv = vipPayTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewItemDiscountVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewItemDiscountVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root. It gains the view below
    // only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.gridview_item_discount_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewItemDiscountVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vip_pay_type_name_tv;
      // With only one lookup, any failure reports vip_pay_type_name_tv.
      TextView vipPayTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPayTypeNameTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new GridviewItemDiscountVipBinding((LinearLayout) rootView, vipPayTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
