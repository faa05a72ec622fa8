/*
 * Binds the dialog_discount_tips layout, a LinearLayout root with two buttons, three text views
 * and a MyGridView. Both inflate overloads lead to bind, which resolves the six children in
 * declaration order and constructs the binding only once all are found. Any absent child aborts
 * with a NullPointerException naming it, so callers may use every public field without null
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;
import com.talrevia.voice.view.MyGridView;

public final class DialogDiscountTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button discountBuyBtn;

  @NonNull
  public final Button discountCloseBtn;

  @NonNull
  public final TextView discountDescriptionTxt;

  @NonNull
  public final MyGridView discountGrid;

  @NonNull
  public final TextView discountInitPriceTxt;

  @NonNull
  public final TextView discountPriceTxt;

  /**
   * Private; bind is the only caller, so every argument has passed a null check before it gets
   * here.
   */
  private DialogDiscountTipsBinding(@NonNull LinearLayout rootView, @NonNull Button discountBuyBtn,
      @NonNull Button discountCloseBtn, @NonNull TextView discountDescriptionTxt,
      @NonNull MyGridView discountGrid, @NonNull TextView discountInitPriceTxt,
      @NonNull TextView discountPriceTxt) {
    this.rootView = rootView;
    this.discountBuyBtn = discountBuyBtn;
    this.discountCloseBtn = discountCloseBtn;
    this.discountDescriptionTxt = discountDescriptionTxt;
    this.discountGrid = discountGrid;
    this.discountInitPriceTxt = discountInitPriceTxt;
    this.discountPriceTxt = discountPriceTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, so the root carries no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the root even though the root is not
    // attached yet.
    View root = inflater.inflate(R.layout.dialog_discount_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both buttons and the description text are found but discount_grid is not, the break
    // leaves id as R.id.discount_grid and the two price texts are never looked up.
    missingId: {
      id = R.id.discount_buy_btn;
      Button discountBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountBuyBtn == null) {
        break missingId;
      }

      id = R.id.discount_close_btn;
      Button discountCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountCloseBtn == null) {
        break missingId;
      }

      id = R.id.discount_description_txt;
      TextView discountDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (discountDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.discount_grid;
      // The view under this id must be an instance of MyGridView, or the implicit cast fails with
      // a ClassCastException.
      MyGridView discountGrid = ViewBindings.findChildViewById(rootView, id);
      if (discountGrid == null) {
        break missingId;
      }

      id = R.id.discount_init_price_txt;
      TextView discountInitPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (discountInitPriceTxt == null) {
        break missingId;
      }

      id = R.id.discount_price_txt;
      TextView discountPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTxt == null) {
        break missingId;
      }

      return new DialogDiscountTipsBinding((LinearLayout) rootView, discountBuyBtn,
          discountCloseBtn, discountDescriptionTxt, discountGrid, discountInitPriceTxt,
          discountPriceTxt);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
