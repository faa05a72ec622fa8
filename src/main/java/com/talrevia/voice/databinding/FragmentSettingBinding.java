/*
 * Binds the settings screen layout: a RelativeLayout root holding a CardView, an ImageView, five
 * TextViews and a nested RelativeLayout. Both inflate overloads end in bind, the single place that
 * resolves the eight children by id. The constructor runs only after every lookup succeeds, so
 * each public field is non-null on a returned instance. The constructor is private, which keeps
 * bind the only way to build a binding and so enforces that rule.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardFilingCode;

  @NonNull
  public final ImageView fragmentSettingAvatarIv;

  @NonNull
  public final TextView fragmentSettingNickNameTv;

  @NonNull
  public final TextView fragmentSettingTelTv;

  /**
   * A nested RelativeLayout child, distinct from the root even though it has the same type.
   */
  @NonNull
  public final RelativeLayout fragmentSettingUserSettingRl;

  @NonNull
  public final TextView fragmentSettingVipDurationTxt;

  @NonNull
  public final TextView tvFilingCode;

  @NonNull
  public final TextView tvFilingName;

  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardFilingCode, @NonNull ImageView fragmentSettingAvatarIv,
      @NonNull TextView fragmentSettingNickNameTv, @NonNull TextView fragmentSettingTelTv,
      @NonNull RelativeLayout fragmentSettingUserSettingRl,
      @NonNull TextView fragmentSettingVipDurationTxt, @NonNull TextView tvFilingCode,
      @NonNull TextView tvFilingName) {
    this.rootView = rootView;
    this.cardFilingCode = cardFilingCode;
    this.fragmentSettingAvatarIv = fragmentSettingAvatarIv;
    this.fragmentSettingNickNameTv = fragmentSettingNickNameTv;
    this.fragmentSettingTelTv = fragmentSettingTelTv;
    this.fragmentSettingUserSettingRl = fragmentSettingUserSettingRl;
    this.fragmentSettingVipDurationTxt = fragmentSettingVipDurationTxt;
    this.tvFilingCode = tvFilingCode;
    this.tvFilingName = tvFilingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the returned root is
    // detached, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that bind receives the layout root itself rather than
    // the parent. Attachment is done by hand below, which is why a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The block exits on the first null, so a tree missing both tv_filing_code and
      // tv_filing_name reports only tv_filing_code.
      id = R.id.card_filing_code;
      CardView cardFilingCode = ViewBindings.findChildViewById(rootView, id);
      if (cardFilingCode == null) {
        break missingId;
      }

      id = R.id.fragment_setting_avatar_iv;
      ImageView fragmentSettingAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingAvatarIv == null) {
        break missingId;
      }

      id = R.id.fragment_setting_nick_name_tv;
      TextView fragmentSettingNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingNickNameTv == null) {
        break missingId;
      }

      id = R.id.fragment_setting_tel_tv;
      TextView fragmentSettingTelTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingTelTv == null) {
        break missingId;
      }

      id = R.id.fragment_setting_user_setting_rl;
      RelativeLayout fragmentSettingUserSettingRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingUserSettingRl == null) {
        break missingId;
      }

      id = R.id.fragment_setting_vip_duration_txt;
      TextView fragmentSettingVipDurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingVipDurationTxt == null) {
        break missingId;
      }

      id = R.id.tv_filing_code;
      TextView tvFilingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFilingCode == null) {
        break missingId;
      }

      id = R.id.tv_filing_name;
      TextView tvFilingName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilingName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A tree with matching ids but a different root
      // type fails here with ClassCastException rather than the missing-view exception.
      return new FragmentSettingBinding((RelativeLayout) rootView, cardFilingCode,
          fragmentSettingAvatarIv, fragmentSettingNickNameTv, fragmentSettingTelTv,
          fragmentSettingUserSettingRl, fragmentSettingVipDurationTxt, tvFilingCode, tvFilingName);
    }
    // Reached only through a break, so id holds the first failing id; getResourceName renders it
    // as a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
