/*
 * Wraps the view tree inflated from the dialog_ad_unlock layout and exposes its thirteen
 * identified child views as final fields, with the root kept private behind getRoot. Both inflate
 * overloads end in bind, and callers holding a tree already can call bind directly. bind looks up
 * every child in a fixed order and either returns a fully populated binding or throws, so a
 * returned instance never holds a null field. The root must be a LinearLayout, and each child must
 * have the view class declared for its field.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;
import com.talrevia.voice.view.PowerImageView;

public final class DialogAdUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animationIv;

  @NonNull
  public final PowerImageView animationIv2;

  @NonNull
  public final ImageView bottomBanner;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView playStatusTv;

  @NonNull
  public final RelativeLayout previewVoiceRl;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final Button unlockByAd;

  @NonNull
  public final Button unlockByVip;

  @NonNull
  public final ImageView voicePic;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private DialogAdUnlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView animationIv,
      @NonNull PowerImageView animationIv2, @NonNull ImageView bottomBanner, @NonNull Button cancel,
      @NonNull LinearLayout centerLayout, @NonNull TextView playStatusTv,
      @NonNull RelativeLayout previewVoiceRl, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull LinearLayout topLayout, @NonNull Button unlockByAd, @NonNull Button unlockByVip,
      @NonNull ImageView voicePic) {
    this.rootView = rootView;
    this.animationIv = animationIv;
    this.animationIv2 = animationIv2;
    this.bottomBanner = bottomBanner;
    this.cancel = cancel;
    this.centerLayout = centerLayout;
    this.playStatusTv = playStatusTv;
    this.previewVoiceRl = previewVoiceRl;
    this.title1 = title1;
    this.title2 = title2;
    this.topLayout = topLayout;
    this.unlockByAd = unlockByAd;
    this.unlockByVip = unlockByVip;
    this.voicePic = voicePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than here, so parent can still supply layout
    // parameters while the call returns the layout's own root for bind instead of returning
    // parent.
    View root = inflater.inflate(R.layout.dialog_ad_unlock, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching. If animation_iv is found but animation_iv2 is not,
    // id holds R.id.animation_iv2 and the remaining eleven lookups never run.
    missingId: {
      id = R.id.animation_iv;
      // The result is cast to the declared type, so a view with this id but of another class fails
      // with a ClassCastException instead of taking the missing-view path.
      ImageView animationIv = ViewBindings.findChildViewById(rootView, id);
      if (animationIv == null) {
        break missingId;
      }

      id = R.id.animation_iv2;
      PowerImageView animationIv2 = ViewBindings.findChildViewById(rootView, id);
      if (animationIv2 == null) {
        break missingId;
      }

      id = R.id.bottom_banner;
      ImageView bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.center_layout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.play_status_tv;
      TextView playStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (playStatusTv == null) {
        break missingId;
      }

      id = R.id.preview_voice_rl;
      RelativeLayout previewVoiceRl = ViewBindings.findChildViewById(rootView, id);
      if (previewVoiceRl == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.unlock_by_ad;
      Button unlockByAd = ViewBindings.findChildViewById(rootView, id);
      if (unlockByAd == null) {
        break missingId;
      }

      id = R.id.unlock_by_vip;
      Button unlockByVip = ViewBindings.findChildViewById(rootView, id);
      if (unlockByVip == null) {
        break missingId;
      }

      id = R.id.voice_pic;
      ImageView voicePic = ViewBindings.findChildViewById(rootView, id);
      if (voicePic == null) {
        break missingId;
      }

      // This cast assumes the inflated root is a LinearLayout; a root of another class throws a
      // ClassCastException here even though every lookup succeeded.
      return new DialogAdUnlockBinding((LinearLayout) rootView, animationIv, animationIv2,
          bottomBanner, cancel, centerLayout, playStatusTv, previewVoiceRl, title1, title2,
          topLayout, unlockByAd, unlockByVip, voicePic);
    }
    // Reached only through a break; turns the numeric id into its resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
