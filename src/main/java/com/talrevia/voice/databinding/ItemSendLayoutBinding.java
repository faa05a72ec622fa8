/*
 * Binds the item_send_layout layout: a LinearLayout root with a required ImageView iv_top and a
 * required TextView tv_bottom. inflate creates the tree and hands its root to bind, which looks up
 * iv_top and then tv_bottom and throws a NullPointerException naming the first one that is
 * missing.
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

public final class ItemSendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvBottom;

  private ItemSendLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created detached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. Attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // If both children are absent, only iv_top is reported because its check runs first. A root
      // that is not a LinearLayout throws ClassCastException here.
      return new ItemSendLayoutBinding((LinearLayout) rootView, ivTop, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
