/*
 * Gives typed access to the eleven child views of the voice_detail_head_layout layout, whose root
 * must be a LinearLayout: four ImageView and seven TextView references, held in public final
 * fields. Both inflate methods build the tree and end in bind, which can also be called directly
 * on a tree inflated elsewhere. bind looks up every child by id and only then calls the private
 * constructor. A missing child ends bind with a NullPointerException naming the first absent id,
 * so a binding object never holds a null field.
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

public final class VoiceDetailHeadLayoutBinding implements ViewBinding {
  /**
   * Root as cast to LinearLayout by bind; getRoot hands it out so the caller can place it in a
   * hierarchy or use it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityContentDetailFavCountImage;

  @NonNull
  public final TextView activityContentDetailFavCountTv;

  @NonNull
  public final ImageView activityContentDetailImage;

  @NonNull
  public final ImageView activityContentDetailLikeCountImage;

  @NonNull
  public final TextView activityContentDetailLikeCountTv;

  @NonNull
  public final ImageView activityContentDetailPlayCountImage;

  @NonNull
  public final TextView activityContentDetailPlayCountTv;

  @NonNull
  public final TextView activityContentDetailUploadTimeTv;

  @NonNull
  public final TextView activityContentDetailVoiceIntroTv;

  @NonNull
  public final TextView activityContentDetailVoiceNameTv;

  @NonNull
  public final TextView intro;

  /**
   * Private, so bind is the only way to build an instance, and each instance has passed all eleven
   * null checks.
   */
  private VoiceDetailHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityContentDetailFavCountImage,
      @NonNull TextView activityContentDetailFavCountTv,
      @NonNull ImageView activityContentDetailImage,
      @NonNull ImageView activityContentDetailLikeCountImage,
      @NonNull TextView activityContentDetailLikeCountTv,
      @NonNull ImageView activityContentDetailPlayCountImage,
      @NonNull TextView activityContentDetailPlayCountTv,
      @NonNull TextView activityContentDetailUploadTimeTv,
      @NonNull TextView activityContentDetailVoiceIntroTv,
      @NonNull TextView activityContentDetailVoiceNameTv, @NonNull TextView intro) {
    this.rootView = rootView;
    this.activityContentDetailFavCountImage = activityContentDetailFavCountImage;
    this.activityContentDetailFavCountTv = activityContentDetailFavCountTv;
    this.activityContentDetailImage = activityContentDetailImage;
    this.activityContentDetailLikeCountImage = activityContentDetailLikeCountImage;
    this.activityContentDetailLikeCountTv = activityContentDetailLikeCountTv;
    this.activityContentDetailPlayCountImage = activityContentDetailPlayCountImage;
    this.activityContentDetailPlayCountTv = activityContentDetailPlayCountTv;
    this.activityContentDetailUploadTimeTv = activityContentDetailUploadTimeTv;
    this.activityContentDetailVoiceIntroTv = activityContentDetailVoiceIntroTv;
    this.activityContentDetailVoiceNameTv = activityContentDetailVoiceNameTv;
    this.intro = intro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // is what bind needs; the parent, if given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.voice_detail_head_layout, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceDetailHeadLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the last attempted lookup survives a break
    // and can be named in the error.
    int id;
    // A break missingId skips the rest of the block, including the return, and lands on the error
    // path. The String local of the same name below does not clash, because Java keeps labels
    // apart from variables.
    missingId: {
      // Lookups run in this fixed order and each writes id first. For example, if the fav count
      // image is found but the fav count text view is not, id holds
      // R.id.activity_content_detail_fav_count_tv at the break and the message names that entry.
      id = R.id.activity_content_detail_fav_count_image;
      ImageView activityContentDetailFavCountImage = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailFavCountImage == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_fav_count_tv;
      TextView activityContentDetailFavCountTv = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailFavCountTv == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_image;
      ImageView activityContentDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailImage == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_like_count_image;
      ImageView activityContentDetailLikeCountImage = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailLikeCountImage == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_like_count_tv;
      TextView activityContentDetailLikeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailLikeCountTv == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_play_count_image;
      ImageView activityContentDetailPlayCountImage = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailPlayCountImage == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_play_count_tv;
      TextView activityContentDetailPlayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailPlayCountTv == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_upload_time_tv;
      TextView activityContentDetailUploadTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailUploadTimeTv == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_voice_intro_tv;
      TextView activityContentDetailVoiceIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailVoiceIntroTv == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_voice_name_tv;
      TextView activityContentDetailVoiceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailVoiceNameTv == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast assumes the root is a
      // LinearLayout and throws ClassCastException if bind is given any other root.
      return new VoiceDetailHeadLayoutBinding((LinearLayout) rootView,
          activityContentDetailFavCountImage, activityContentDetailFavCountTv,
          activityContentDetailImage, activityContentDetailLikeCountImage,
          activityContentDetailLikeCountTv, activityContentDetailPlayCountImage,
          activityContentDetailPlayCountTv, activityContentDetailUploadTimeTv,
          activityContentDetailVoiceIntroTv, activityContentDetailVoiceNameTv, intro);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
