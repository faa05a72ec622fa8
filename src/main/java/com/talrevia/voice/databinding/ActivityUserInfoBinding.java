/*
 * Binds the activity_user_info layout to typed references for thirteen required child views under
 * a LinearLayout root: image views, relative layouts, text views and a progress bar. inflate
 * creates the view tree, optionally attaches it to a parent, and passes the root to bind. bind
 * looks up each child by id in a fixed order and either builds the binding with all thirteen or
 * throws for the first child it cannot find, so a returned binding never holds a null field.
 * Fields are final and set once by the private constructor, which only bind calls.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot; it is the same view passed to bind, not one of its
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityUserInfoAvatarIv;

  @NonNull
  public final RelativeLayout activityUserInfoAvatarRl;

  @NonNull
  public final ImageView activityUserInfoBackIv;

  @NonNull
  public final RelativeLayout activityUserInfoIntroRl;

  @NonNull
  public final TextView activityUserInfoIntroTv;

  @NonNull
  public final RelativeLayout activityUserInfoNameRl;

  @NonNull
  public final TextView activityUserInfoNameTv;

  @NonNull
  public final ImageView icRight;

  @NonNull
  public final ImageView icRight1;

  @NonNull
  public final ImageView icRight2;

  @NonNull
  public final RelativeLayout rlBindphone;

  @NonNull
  public final ProgressBar settingCacheProgressBar;

  @NonNull
  public final TextView tvBindphone;

  /**
   * Private, so instances come only from bind, which passes each view after checking it is
   * non-null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityUserInfoAvatarIv,
      @NonNull RelativeLayout activityUserInfoAvatarRl,
      @NonNull ImageView activityUserInfoBackIv, @NonNull RelativeLayout activityUserInfoIntroRl,
      @NonNull TextView activityUserInfoIntroTv,
      @NonNull RelativeLayout activityUserInfoNameRl,
      @NonNull TextView activityUserInfoNameTv, @NonNull ImageView icRight,
      @NonNull ImageView icRight1, @NonNull ImageView icRight2,
      @NonNull RelativeLayout rlBindphone, @NonNull ProgressBar settingCacheProgressBar,
      @NonNull TextView tvBindphone) {
    this.rootView = rootView;
    this.activityUserInfoAvatarIv = activityUserInfoAvatarIv;
    this.activityUserInfoAvatarRl = activityUserInfoAvatarRl;
    this.activityUserInfoBackIv = activityUserInfoBackIv;
    this.activityUserInfoIntroRl = activityUserInfoIntroRl;
    this.activityUserInfoIntroTv = activityUserInfoIntroTv;
    this.activityUserInfoNameRl = activityUserInfoNameRl;
    this.activityUserInfoNameTv = activityUserInfoNameTv;
    this.icRight = icRight;
    this.icRight1 = icRight1;
    this.icRight2 = icRight2;
    this.rlBindphone = rlBindphone;
    this.settingCacheProgressBar = settingCacheProgressBar;
    this.tvBindphone = tvBindphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root; the parent still supplies layout
    // params, and a requested attach happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in the order of the constructor's parameters, and each overwrites id
    // before searching, so a break leaves id at the failing view. For example, if everything up to
    // ic_right1 is found but ic_right2 is absent, id is R.id.ic_right2 and rl_bindphone,
    // setting_cache_progressBar and tv_bindphone are never searched.
    missingId: {
      id = R.id.activity_user_info_avatar_iv;
      ImageView activityUserInfoAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (activityUserInfoAvatarIv == null) {
        break missingId;
      }

      id = R.id.activity_user_info_avatar_rl;
      RelativeLayout activityUserInfoAvatarRl = ViewBindings.findChildViewById(rootView, id);
      if (activityUserInfoAvatarRl == null) {
        break missingId;
      }

      id = R.id.activity_user_info_back_iv;
      ImageView activityUserInfoBackIv = ViewBindings.findChildViewById(rootView, id);
      if (activityUserInfoBackIv == null) {
        break missingId;
      }

      id = R.id.activity_user_info_intro_rl;
      RelativeLayout activityUserInfoIntroRl = ViewBindings.findChildViewById(rootView, id);
      if (activityUserInfoIntroRl == null) {
        break missingId;
      }

      id = R.id.activity_user_info_intro_tv;
      TextView activityUserInfoIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (activityUserInfoIntroTv == null) {
        break missingId;
      }

      id = R.id.activity_user_info_name_rl;
      RelativeLayout activityUserInfoNameRl = ViewBindings.findChildViewById(rootView, id);
      if (activityUserInfoNameRl == null) {
        break missingId;
      }

      id = R.id.activity_user_info_name_tv;
      TextView activityUserInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (activityUserInfoNameTv == null) {
        break missingId;
      }

      // ic_right, ic_right1 and ic_right2 are three separate ids; each must exist on its own for
      // the binding to be built.
      id = R.id.ic_right;
      ImageView icRight = ViewBindings.findChildViewById(rootView, id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.ic_right1;
      ImageView icRight1 = ViewBindings.findChildViewById(rootView, id);
      if (icRight1 == null) {
        break missingId;
      }

      id = R.id.ic_right2;
      ImageView icRight2 = ViewBindings.findChildViewById(rootView, id);
      if (icRight2 == null) {
        break missingId;
      }

      id = R.id.rl_bindphone;
      RelativeLayout rlBindphone = ViewBindings.findChildViewById(rootView, id);
      if (rlBindphone == null) {
        break missingId;
      }

      id = R.id.setting_cache_progressBar;
      ProgressBar settingCacheProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_bindphone;
      TextView tvBindphone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindphone == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, activityUserInfoAvatarIv,
          activityUserInfoAvatarRl, activityUserInfoBackIv, activityUserInfoIntroRl,
          activityUserInfoIntroTv, activityUserInfoNameRl, activityUserInfoNameTv, icRight, icRight1,
          icRight2, rlBindphone, settingCacheProgressBar, tvBindphone);
    }
    // Runs only after a break; the exception text carries the full resource name of the id that
    // failed rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
