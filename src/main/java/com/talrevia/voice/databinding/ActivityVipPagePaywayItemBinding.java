/*
 * Binds the activity_vip_page_payway_item layout, two ImageViews and a TextView under a
 * LinearLayout root, to final fields. inflate creates the tree and passes its root to bind, which
 * resolves the three children by id in a fixed order. bind returns a binding only if all three are
 * present; otherwise it throws.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityVipPagePaywayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView vipPayTypeNameTv;

  /**
   * Reached only from bind with three non-null views taken from the same root.
   */
  private ActivityVipPagePaywayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClick, @NonNull ImageView ivType, @NonNull TextView vipPayTypeNameTv) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.ivType = ivType;
    this.vipPayTypeNameTv = vipPayTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached, and attachment happens below only on request. The binding's
    // root is therefore the layout's own view in both cases.
    View root = inflater.inflate(R.layout.activity_vip_page_payway_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Order is iv_click, iv_type, vip_pay_type_name_tv. For example, if iv_click is absent, the
    // block ends at once and the other two are never looked up.
    missingId: {
      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.vip_pay_type_name_tv;
      TextView vipPayTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPayTypeNameTv == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Another type throws ClassCastException after the lookups
      // pass.
      return new ActivityVipPagePaywayItemBinding((LinearLayout) rootView, ivClick, ivType,
          vipPayTypeNameTv);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
