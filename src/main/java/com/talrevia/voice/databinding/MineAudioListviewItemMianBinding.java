/*
 * Binds mine_audio_listview_item_mian, a LinearLayout root holding a PowerImageView from the app's
 * view package, an ImageView, and three TextViews with ids delete, tv_name and tv_no. Both inflate
 * overloads end in bind. bind resolves the five ids once, so later reads go through fields rather
 * than tree searches.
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
import com.talrevia.voice.view.PowerImageView;

public final class MineAudioListviewItemMianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as the app's own PowerImageView, so the layout must use that class under
   * animation_iv, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PowerImageView animationIv;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivShowHindLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  /**
   * This constructor is private: bind is its only caller and passes the five views in field order.
   */
  private MineAudioListviewItemMianBinding(@NonNull LinearLayout rootView,
      @NonNull PowerImageView animationIv, @NonNull TextView delete,
      @NonNull ImageView ivShowHindLayout, @NonNull TextView tvName, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.animationIv = animationIv;
    this.delete = delete;
    this.ivShowHindLayout = ivShowHindLayout;
    this.tvName = tvName;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAudioListviewItemMianBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAudioListviewItemMianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Adding the root to it
    // happens in the next step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.mine_audio_listview_item_mian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAudioListviewItemMianBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Five lookups in field order; the first null stops the rest and names the failure, e.g.
    // "com.talrevia.voice:id/tv_no" when only tv_no is absent.
    missingId: {
      id = R.id.animation_iv;
      PowerImageView animationIv = ViewBindings.findChildViewById(rootView, id);
      if (animationIv == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_show_hind_layout;
      ImageView ivShowHindLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHindLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups pass.
      return new MineAudioListviewItemMianBinding((LinearLayout) rootView, animationIv, delete,
          ivShowHindLayout, tvName, tvNo);
    }
    // Turns the integer id held at the break back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
