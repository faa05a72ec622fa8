/*
 * Binds the dialog_share_or_buy_vip layout: a LinearLayout root with one ImageButton and two
 * Buttons resolved by id. inflate creates the view tree and passes it to bind. bind checks the
 * children in a fixed order and builds the holder only if none is missing. Callers then reach each
 * view through the final public fields.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class DialogShareOrBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeIvBtn;

  @NonNull
  public final Button vipBuyBtn;

  @NonNull
  public final Button vipGotByShareBtn;

  private DialogShareOrBuyVipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeIvBtn, @NonNull Button vipBuyBtn,
      @NonNull Button vipGotByShareBtn) {
    this.rootView = rootView;
    this.closeIvBtn = closeIvBtn;
    this.vipBuyBtn = vipBuyBtn;
    this.vipGotByShareBtn = vipGotByShareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareOrBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareOrBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. Attaching happens in the addView that follows and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_or_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareOrBuyVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Order is close_iv_btn, vip_buy_btn, vip_got_by_share_btn. A missing view breaks out with id
    // still set to it. If vip_buy_btn and vip_got_by_share_btn are both absent, only vip_buy_btn
    // is reported.
    missingId: {
      id = R.id.close_iv_btn;
      ImageButton closeIvBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeIvBtn == null) {
        break missingId;
      }

      id = R.id.vip_buy_btn;
      Button vipBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyBtn == null) {
        break missingId;
      }

      id = R.id.vip_got_by_share_btn;
      Button vipGotByShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipGotByShareBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout, so a layout
      // with another root type throws ClassCastException here.
      return new DialogShareOrBuyVipBinding((LinearLayout) rootView, closeIvBtn, vipBuyBtn,
          vipGotByShareBtn);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
