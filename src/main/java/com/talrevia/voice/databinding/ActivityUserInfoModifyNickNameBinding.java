/*
 * Binds the activity_user_info_modify_nick_name layout, a LinearLayout root holding an ImageView,
 * a Button and an EditText, to typed fields. inflate creates the views and hands the root to bind.
 * bind looks up the three children by id and returns the binding only if each is present; a
 * missing child ends in a NullPointerException carrying its resource name.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityUserInfoModifyNickNameBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot exposes it so the caller can install the
   * whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityModifyNicknameBack;

  @NonNull
  public final Button activityModifyNicknameSave;

  @NonNull
  public final EditText activityPersonalNicknameChangeEt;

  private ActivityUserInfoModifyNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityModifyNicknameBack, @NonNull Button activityModifyNicknameSave,
      @NonNull EditText activityPersonalNicknameChangeEt) {
    this.rootView = rootView;
    this.activityModifyNicknameBack = activityModifyNicknameBack;
    this.activityModifyNicknameSave = activityModifyNicknameSave;
    this.activityPersonalNicknameChangeEt = activityPersonalNicknameChangeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, if asked for, is a separate addView
    // so the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_user_info_modify_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoModifyNickNameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If activity_modify_nickname_save is absent, id stays at that
    // id and activity_personal_nickname_change_et is not searched.
    missingId: {
      id = R.id.activity_modify_nickname_back;
      ImageView activityModifyNicknameBack = ViewBindings.findChildViewById(rootView, id);
      if (activityModifyNicknameBack == null) {
        break missingId;
      }

      id = R.id.activity_modify_nickname_save;
      Button activityModifyNicknameSave = ViewBindings.findChildViewById(rootView, id);
      if (activityModifyNicknameSave == null) {
        break missingId;
      }

      id = R.id.activity_personal_nickname_change_et;
      EditText activityPersonalNicknameChangeEt = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalNicknameChangeEt == null) {
        break missingId;
      }

      return new ActivityUserInfoModifyNickNameBinding((LinearLayout) rootView,
          activityModifyNicknameBack, activityModifyNicknameSave, activityPersonalNicknameChangeEt);
    }
    // Only reached via break; getResourceName maps the int id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
