/*
 * Gives typed access to twenty-two child views of the voice_detail_top layout, whose root must be
 * a FrameLayout: plain views, image and text views, four RelativeLayout containers and one
 * LinearLayout. The two inflate methods build the view tree and pass its root to bind; bind can
 * also be called directly on a tree inflated elsewhere. bind looks up every child by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Otherwise it hands all twenty-two views to the private constructor, which stores them in final
 * fields.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class VoiceDetailTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class for this id; the same holds for
   * grayCover.
   */
  @NonNull
  public final View actTitleBar;

  /**
   * All public fields are final and assigned once from lookups that bind has already null-checked,
   * so none is null on a built binding.
   */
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
  public final ImageView activityContentDetailShareImage;

  @NonNull
  public final TextView activityContentDetailShareTxt;

  @NonNull
  public final TextView activityContentDetailUploadTimeTv;

  @NonNull
  public final TextView activityContentDetailVoiceCreatorTv;

  /**
   * Bound from its own id, activity_content_detail_voice_creator_tv0, which is distinct from the
   * creator text view above; bind requires both.
   */
  @NonNull
  public final TextView activityContentDetailVoiceCreatorTv0;

  @NonNull
  public final TextView activityContentDetailVoiceIntroTv;

  @NonNull
  public final TextView activityContentDetailVoiceNameTv;

  @NonNull
  public final View grayCover;

  @NonNull
  public final ImageView infoBg;

  /**
   * The container fields are typed by layout class, and in bind the generic lookup result is cast
   * on assignment. A view of another class under one of these ids therefore makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout infoPanel;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlNavBar;

  /**
   * Private, and reached only from bind after all twenty-two lookups succeeded. The argument order
   * must match the call in bind: many parameters share a type, so a swap would compile and
   * silently bind the wrong view.
   */
  private VoiceDetailTopBinding(@NonNull FrameLayout rootView, @NonNull View actTitleBar,
      @NonNull ImageView activityContentDetailFavCountImage,
      @NonNull TextView activityContentDetailFavCountTv,
      @NonNull ImageView activityContentDetailImage,
      @NonNull ImageView activityContentDetailLikeCountImage,
      @NonNull TextView activityContentDetailLikeCountTv,
      @NonNull ImageView activityContentDetailPlayCountImage,
      @NonNull TextView activityContentDetailPlayCountTv,
      @NonNull ImageView activityContentDetailShareImage,
      @NonNull TextView activityContentDetailShareTxt,
      @NonNull TextView activityContentDetailUploadTimeTv,
      @NonNull TextView activityContentDetailVoiceCreatorTv,
      @NonNull TextView activityContentDetailVoiceCreatorTv0,
      @NonNull TextView activityContentDetailVoiceIntroTv,
      @NonNull TextView activityContentDetailVoiceNameTv, @NonNull View grayCover,
      @NonNull ImageView infoBg, @NonNull RelativeLayout infoPanel, @NonNull LinearLayout ivBack,
      @NonNull RelativeLayout llHeader, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlNavBar) {
    this.rootView = rootView;
    this.actTitleBar = actTitleBar;
    this.activityContentDetailFavCountImage = activityContentDetailFavCountImage;
    this.activityContentDetailFavCountTv = activityContentDetailFavCountTv;
    this.activityContentDetailImage = activityContentDetailImage;
    this.activityContentDetailLikeCountImage = activityContentDetailLikeCountImage;
    this.activityContentDetailLikeCountTv = activityContentDetailLikeCountTv;
    this.activityContentDetailPlayCountImage = activityContentDetailPlayCountImage;
    this.activityContentDetailPlayCountTv = activityContentDetailPlayCountTv;
    this.activityContentDetailShareImage = activityContentDetailShareImage;
    this.activityContentDetailShareTxt = activityContentDetailShareTxt;
    this.activityContentDetailUploadTimeTv = activityContentDetailUploadTimeTv;
    this.activityContentDetailVoiceCreatorTv = activityContentDetailVoiceCreatorTv;
    this.activityContentDetailVoiceCreatorTv0 = activityContentDetailVoiceCreatorTv0;
    this.activityContentDetailVoiceIntroTv = activityContentDetailVoiceIntroTv;
    this.activityContentDetailVoiceNameTv = activityContentDetailVoiceNameTv;
    this.grayCover = grayCover;
    this.infoBg = infoBg;
    this.infoPanel = infoPanel;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.rlHead = rlHead;
    this.rlNavBar = rlNavBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller is left to place getRoot() in a hierarchy.
   */
  @NonNull
  public static VoiceDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself and not the
    // parent; when a parent is given it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.voice_detail_top, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind finds a child missing, it throws after root has already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup records its id before searching. The first absent view breaks out of the labelled
   * block, so later ids are never looked up and only the first gap is reported.
   */
  @NonNull
  public static VoiceDetailTopBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of the failed lookup is still available after the break.
    int id;
    // A break jumps past the return to the error code below; the label and the String local share
    // a name without clashing, because Java keeps labels in their own namespace.
    missingId: {
      // For example, a tree that holds the first eight ids but not
      // activity_content_detail_share_image passes eight checks and breaks on the ninth with id
      // set to that entry, and the exception names it.
      id = R.id.actTitleBar;
      View actTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (actTitleBar == null) {
        break missingId;
      }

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

      id = R.id.activity_content_detail_share_image;
      ImageView activityContentDetailShareImage = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailShareImage == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_share_txt;
      TextView activityContentDetailShareTxt = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailShareTxt == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_upload_time_tv;
      TextView activityContentDetailUploadTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailUploadTimeTv == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_voice_creator_tv;
      TextView activityContentDetailVoiceCreatorTv = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailVoiceCreatorTv == null) {
        break missingId;
      }

      id = R.id.activity_content_detail_voice_creator_tv0;
      TextView activityContentDetailVoiceCreatorTv0 = ViewBindings.findChildViewById(rootView, id);
      if (activityContentDetailVoiceCreatorTv0 == null) {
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

      id = R.id.gray_cover;
      View grayCover = ViewBindings.findChildViewById(rootView, id);
      if (grayCover == null) {
        break missingId;
      }

      id = R.id.info_bg;
      ImageView infoBg = ViewBindings.findChildViewById(rootView, id);
      if (infoBg == null) {
        break missingId;
      }

      id = R.id.info_panel;
      RelativeLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local, so the view with id ivBack must be a LinearLayout or a
      // subclass, or the implicit cast on assignment throws ClassCastException.
      id = R.id.ivBack;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlNavBar;
      RelativeLayout rlNavBar = ViewBindings.findChildViewById(rootView, id);
      if (rlNavBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast requires the layout root to
      // be a FrameLayout and throws ClassCastException for any other root.
      return new VoiceDetailTopBinding((FrameLayout) rootView, actTitleBar,
          activityContentDetailFavCountImage, activityContentDetailFavCountTv,
          activityContentDetailImage, activityContentDetailLikeCountImage,
          activityContentDetailLikeCountTv, activityContentDetailPlayCountImage,
          activityContentDetailPlayCountTv, activityContentDetailShareImage,
          activityContentDetailShareTxt, activityContentDetailUploadTimeTv,
          activityContentDetailVoiceCreatorTv, activityContentDetailVoiceCreatorTv0,
          activityContentDetailVoiceIntroTv, activityContentDetailVoiceNameTv, grayCover, infoBg,
          infoPanel, ivBack, llHeader, rlHead, rlNavBar);
    }
    // Resolves the id kept from the failed lookup to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and no binding object is created on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
