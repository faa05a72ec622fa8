package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

/**
 * Generated class from view com.talrevia.voice:layout/activity_setting_other. Prefer using the binding
 * class with static inflate methods such as {@code inflate} and {@code bind}.
 * 
 * <p>Provides direct access to all views inside the layout with an id. It is null-safe and
 * does not rely on reflection based utilities.
 */
public final class ActivitySettingOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activitySettingBackIv;

  @NonNull
  public final Button activitySettingExitBtn;

  @NonNull
  public final Button activitySettingLogoutBtn;

  /**
   * Private so that only bind creates instances, and bind passes only views that have passed a
   * null check.
   */
  private ActivitySettingOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activitySettingBackIv, @NonNull Button activitySettingExitBtn,
      @NonNull Button activitySettingLogoutBtn) {
    this.rootView = rootView;
    this.activitySettingBackIv = activitySettingBackIv;
    this.activitySettingExitBtn = activitySettingExitBtn;
    this.activitySettingLogoutBtn = activitySettingLogoutBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the explicit addView so the
    // root is added exactly once.
    View root = inflater.inflate(R.layout.activity_setting_other, parent, false);
    // If this flag is true and the parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The three ids are checked in order: back icon, exit button, logout button. With several
    // absent, the first is reported.
    missingId: {
      id = R.id.activity_setting_back_iv;
      ImageView activitySettingBackIv = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingBackIv == null) {
        break missingId;
      }

      id = R.id.activity_setting_exit_btn;
      Button activitySettingExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingExitBtn == null) {
        break missingId;
      }

      id = R.id.activity_setting_logout_btn;
      Button activitySettingLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingLogoutBtn == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; binding any other view type throws
      // ClassCastException.
      return new ActivitySettingOtherBinding((RelativeLayout) rootView, activitySettingBackIv,
          activitySettingExitBtn, activitySettingLogoutBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding here, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
