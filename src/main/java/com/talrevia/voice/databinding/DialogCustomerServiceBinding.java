/*
 * Binds the dialog_customer_service layout, a RelativeLayout root with two copy buttons, two text
 * views and a no container. Either inflate overload inflates the layout unattached and passes its
 * root to bind, which resolves the five children in a fixed order and returns only when every one
 * is present. A missing child ends in a NullPointerException carrying the resource name of that
 * child, and a child or root of the wrong view class ends in a ClassCastException.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class DialogCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button copyMobileBtn;

  @NonNull
  public final Button copyWechatBtn;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final LinearLayout no;

  @NonNull
  public final TextView wechatTv;

  /**
   * Receives views already checked by bind; the constructor itself does no null checks.
   */
  private DialogCustomerServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button copyMobileBtn, @NonNull Button copyWechatBtn, @NonNull TextView mobileTv,
      @NonNull LinearLayout no, @NonNull TextView wechatTv) {
    this.rootView = rootView;
    this.copyMobileBtn = copyMobileBtn;
    this.copyWechatBtn = copyWechatBtn;
    this.mobileTv = mobileTv;
    this.no = no;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customer_service, parent, false);
    // parent may be null only when attachToParent is false; with true it must be the container
    // that receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order copy_mobile_btn, copy_wechat_btn, mobile_tv, no, wechat_tv, and the
    // first null stops the search with id left pointing at that view.
    missingId: {
      id = R.id.copy_mobile_btn;
      Button copyMobileBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyMobileBtn == null) {
        break missingId;
      }

      id = R.id.copy_wechat_btn;
      Button copyWechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyWechatBtn == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.no;
      LinearLayout no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      return new DialogCustomerServiceBinding((RelativeLayout) rootView, copyMobileBtn,
          copyWechatBtn, mobileTv, no, wechatTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
