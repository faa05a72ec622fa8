/*
 * Gives typed access to the seven required views inside the item_day_sign layout, which has a
 * LinearLayout root. Either inflate overload leads to bind, which looks up each view by id under
 * the root in the order item_rl, resign, sign_award, sign_current_iv, sign_day_title,
 * signed_checked, signed_cover. Only after all seven are found does bind call the private
 * constructor. The resulting object is immutable, and the first absent id aborts binding with a
 * NullPointerException that carries its resource name.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ItemDaySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemRl;

  @NonNull
  public final ImageView resign;

  @NonNull
  public final TextView signAward;

  @NonNull
  public final ImageView signCurrentIv;

  @NonNull
  public final TextView signDayTitle;

  @NonNull
  public final ImageView signedChecked;

  @NonNull
  public final ImageView signedCover;

  private ItemDaySignBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout itemRl,
      @NonNull ImageView resign, @NonNull TextView signAward, @NonNull ImageView signCurrentIv,
      @NonNull TextView signDayTitle, @NonNull ImageView signedChecked,
      @NonNull ImageView signedCover) {
    this.rootView = rootView;
    this.itemRl = itemRl;
    this.resign = resign;
    this.signAward = signAward;
    this.signCurrentIv = signCurrentIv;
    this.signDayTitle = signDayTitle;
    this.signedChecked = signedChecked;
    this.signedCover = signedCover;
  }

  /**
   * Returns the root that was passed to bind, already cast, so callers can add it to a container
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, with a null parent and no attaching, so the caller adds the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from returning parent. Attaching happens below instead, and only
    // there, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_day_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaySignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: a tree that holds every id except signed_cover passes six checks, then sets id to
    // R.id.signed_cover, finds null and breaks out, so the message names signed_cover.
    missingId: {
      id = R.id.item_rl;
      FrameLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.resign;
      ImageView resign = ViewBindings.findChildViewById(rootView, id);
      if (resign == null) {
        break missingId;
      }

      id = R.id.sign_award;
      TextView signAward = ViewBindings.findChildViewById(rootView, id);
      if (signAward == null) {
        break missingId;
      }

      id = R.id.sign_current_iv;
      ImageView signCurrentIv = ViewBindings.findChildViewById(rootView, id);
      if (signCurrentIv == null) {
        break missingId;
      }

      id = R.id.sign_day_title;
      TextView signDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (signDayTitle == null) {
        break missingId;
      }

      id = R.id.signed_checked;
      ImageView signedChecked = ViewBindings.findChildViewById(rootView, id);
      if (signedChecked == null) {
        break missingId;
      }

      id = R.id.signed_cover;
      ImageView signedCover = ViewBindings.findChildViewById(rootView, id);
      if (signedCover == null) {
        break missingId;
      }

      return new ItemDaySignBinding((LinearLayout) rootView, itemRl, resign, signAward,
          signCurrentIv, signDayTitle, signedChecked, signedCover);
    }
    // This line is reachable only through a break, with id still holding the value of the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
