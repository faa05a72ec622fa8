/*
 * Binds the item_hot_voice_adapter layout, rooted in a RelativeLayout, to six views: a
 * RoundedImageView, an ImageView, an inner RelativeLayout and three TextViews. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each view by id in the
 * declared order and builds the immutable binding only when all six are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrevia.voice.R;

public final class ItemHotVoiceAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivHotIcon;

  @NonNull
  public final ImageView ivHotPic;

  @NonNull
  public final RelativeLayout rlMask;

  @NonNull
  public final TextView tvHotName;

  @NonNull
  public final TextView tvItemChildCount;

  @NonNull
  public final TextView tvItemPlayCount;

  private ItemHotVoiceAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivHotIcon, @NonNull ImageView ivHotPic,
      @NonNull RelativeLayout rlMask, @NonNull TextView tvHotName,
      @NonNull TextView tvItemChildCount, @NonNull TextView tvItemPlayCount) {
    this.rootView = rootView;
    this.ivHotIcon = ivHotIcon;
    this.ivHotPic = ivHotPic;
    this.rlMask = rlMask;
    this.tvHotName = tvHotName;
    this.tvItemChildCount = tvItemChildCount;
    this.tvItemPlayCount = tvItemPlayCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotVoiceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotVoiceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_voice_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotVoiceAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_hot_icon;
      // The lookup is generic, so the declared type RoundedImageView decides what the found view
      // is cast to. A view of another class under iv_hot_icon would throw ClassCastException.
      RoundedImageView ivHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotIcon == null) {
        break missingId;
      }

      id = R.id.iv_hot_pic;
      ImageView ivHotPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHotPic == null) {
        break missingId;
      }

      id = R.id.rl_mask;
      RelativeLayout rlMask = ViewBindings.findChildViewById(rootView, id);
      if (rlMask == null) {
        break missingId;
      }

      id = R.id.tv_hot_name;
      TextView tvHotName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotName == null) {
        break missingId;
      }

      id = R.id.tv_item_child_count;
      TextView tvItemChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildCount == null) {
        break missingId;
      }

      id = R.id.tv_item_play_count;
      TextView tvItemPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPlayCount == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemHotVoiceAdapterBinding((RelativeLayout) rootView, ivHotIcon, ivHotPic, rlMask,
          tvHotName, tvItemChildCount, tvItemPlayCount);
    }
    // Example: with tv_item_child_count absent, id equals R.id.tv_item_child_count here, and the
    // message ends in id/tv_item_child_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
