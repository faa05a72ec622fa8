/*
 * Binds the voice recording screen layout: a RelativeLayout root holding eleven required children.
 * They are a Chronometer, an ImageButton, three ImageViews, three TextViews, a plain View, a
 * LinearLayout and a nested RelativeLayout. Both inflate overloads funnel into bind, which checks
 * every id in a fixed order and constructs the binding only once all eleven are found. A
 * successful bind therefore leaves every public field non-null, and any gap in the layout surfaces
 * as one exception naming the first missing id.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FragmentVoiceRecoderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageButton fragmentVoiceRecodeBtn;

  @NonNull
  public final ImageView ivGroupMask;

  @NonNull
  public final ImageView recodeAnimIv;

  @NonNull
  public final ImageView recodeAnimation;

  @NonNull
  public final TextView recodeStatusTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvVoiceChangerHint;

  private FragmentVoiceRecoderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull Chronometer chronometer, @NonNull View dividerLine,
      @NonNull ImageButton fragmentVoiceRecodeBtn, @NonNull ImageView ivGroupMask,
      @NonNull ImageView recodeAnimIv, @NonNull ImageView recodeAnimation,
      @NonNull TextView recodeStatusTv, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvFreeCount, @NonNull TextView tvVoiceChangerHint) {
    this.rootView = rootView;
    this.back = back;
    this.chronometer = chronometer;
    this.dividerLine = dividerLine;
    this.fragmentVoiceRecodeBtn = fragmentVoiceRecodeBtn;
    this.ivGroupMask = ivGroupMask;
    this.recodeAnimIv = recodeAnimIv;
    this.recodeAnimation = recodeAnimation;
    this.recodeStatusTv = recodeStatusTv;
    this.topLayout = topLayout;
    this.tvFreeCount = tvFreeCount;
    this.tvVoiceChangerHint = tvVoiceChangerHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRecoderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRecoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind and its
    // cast depend on; with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_voice_recoder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRecoderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If only tv_voice_changer_hint were absent, the ten earlier lookups succeed and id ends as
      // R.id.tv_voice_changer_hint before the break.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fragment_voice_recodeBtn;
      ImageButton fragmentVoiceRecodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVoiceRecodeBtn == null) {
        break missingId;
      }

      id = R.id.iv_group_mask;
      ImageView ivGroupMask = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupMask == null) {
        break missingId;
      }

      id = R.id.recode_anim_iv;
      ImageView recodeAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (recodeAnimIv == null) {
        break missingId;
      }

      id = R.id.recode_animation;
      ImageView recodeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (recodeAnimation == null) {
        break missingId;
      }

      id = R.id.recode_status_tv;
      TextView recodeStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (recodeStatusTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_voice_changer_hint;
      TextView tvVoiceChangerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceChangerHint == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, so swapping
      // two ImageViews or two TextViews would still compile but would bind the wrong views to the
      // fields.
      return new FragmentVoiceRecoderBinding((RelativeLayout) rootView, back, chronometer,
          dividerLine, fragmentVoiceRecodeBtn, ivGroupMask, recodeAnimIv, recodeAnimation,
          recodeStatusTv, topLayout, tvFreeCount, tvVoiceChangerHint);
    }
    // getResourceName expands the id to its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
