/*
 * Maps the item_exchange_goods layout, rooted in a LinearLayout, to five required views: four
 * TextViews and one ImageView. inflate creates the tree, either detached or attached to a parent,
 * and then calls bind, which can also be used on an existing tree. bind looks up the views in
 * order. It either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find.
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

public final class ItemExchangeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final TextView goodsNeedAwardNum;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final ImageView voicePackageItemImage;

  @NonNull
  public final TextView voicePackageItemTitle;

  /**
   * The constructor is private so that bind is the only way to build an instance, which guarantees
   * every field was found.
   */
  private ItemExchangeGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsCount,
      @NonNull TextView goodsNeedAwardNum, @NonNull TextView goodsTitle,
      @NonNull ImageView voicePackageItemImage, @NonNull TextView voicePackageItemTitle) {
    this.rootView = rootView;
    this.goodsCount = goodsCount;
    this.goodsNeedAwardNum = goodsNeedAwardNum;
    this.goodsTitle = goodsTitle;
    this.voicePackageItemImage = voicePackageItemImage;
    this.voicePackageItemTitle = voicePackageItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate runs with false so that it returns the layout root rather than parent, and bind
    // receives the right view to cast. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exchange_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each assignment to id comes before its lookup, so the code after the block always reports
    // the lookup that failed. goods_count is checked first and voice_package_item_title last.
    missingId: {
      id = R.id.goods_count;
      TextView goodsCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsCount == null) {
        break missingId;
      }

      id = R.id.goods_need_award_num;
      TextView goodsNeedAwardNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNeedAwardNum == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.voice_package_item_image;
      ImageView voicePackageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (voicePackageItemImage == null) {
        break missingId;
      }

      id = R.id.voice_package_item_title;
      TextView voicePackageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (voicePackageItemTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemExchangeGoodsBinding((LinearLayout) rootView, goodsCount, goodsNeedAwardNum,
          goodsTitle, voicePackageItemImage, voicePackageItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
