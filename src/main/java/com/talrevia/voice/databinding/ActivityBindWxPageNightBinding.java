/*
 * Wraps the activity_bind_wx_page_night layout in a typed holder: inflate builds the view tree
 * from that resource and passes its root to bind, which looks up five child views by id and hands
 * them to the private constructor. The root must be a LinearLayout and each listed id must be
 * found under it, or bind throws before any holder exists. All fields are final and set once, so a
 * holder stays tied to one inflated tree.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityBindWxPageNightBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same LinearLayout that bind
   * cast and passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityLoginBackBtn;

  @NonNull
  public final Button activityLoginByWx;

  @NonNull
  public final TextView tvUserProfile;

  @NonNull
  public final CheckBox userProtocolCheckbox;

  @NonNull
  public final LinearLayout userProtocolLl;

  private ActivityBindWxPageNightBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityLoginBackBtn, @NonNull Button activityLoginByWx,
      @NonNull TextView tvUserProfile, @NonNull CheckBox userProtocolCheckbox,
      @NonNull LinearLayout userProtocolLl) {
    this.rootView = rootView;
    this.activityLoginBackBtn = activityLoginBackBtn;
    this.activityLoginByWx = activityLoginByWx;
    this.tvUserProfile = tvUserProfile;
    this.userProtocolCheckbox = userProtocolCheckbox;
    this.userProtocolLl = userProtocolLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWxPageNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWxPageNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when a parent is given: the parent only lends layout params,
    // and attaching is done by addView below, so bind always receives the layout's own root rather
    // than the parent. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_bind_wx_page_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxPageNightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding the resource that was not found, and
    // reaching the return means all five were present. For example, if tv_user_profile and
    // user_protocol_ll were both absent, the checks stop at tv_user_profile and only that name is
    // reported.
    missingId: {
      id = R.id.activity_login_back_btn;
      Button activityLoginBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBackBtn == null) {
        break missingId;
      }

      id = R.id.activity_login_by_wx;
      Button activityLoginByWx = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginByWx == null) {
        break missingId;
      }

      id = R.id.tv_user_profile;
      TextView tvUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfile == null) {
        break missingId;
      }

      id = R.id.user_protocol_checkbox;
      CheckBox userProtocolCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolCheckbox == null) {
        break missingId;
      }

      id = R.id.user_protocol_ll;
      LinearLayout userProtocolLl = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolLl == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityBindWxPageNightBinding((LinearLayout) rootView, activityLoginBackBtn,
          activityLoginByWx, tvUserProfile, userProtocolCheckbox, userProtocolLl);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
