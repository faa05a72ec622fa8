/*
 * Binds the mobile login layout to typed fields: the back, get-code and enter buttons, the phone
 * and code inputs, two social login image buttons, the protocol checkbox with its two link text
 * views, and their containers. inflate loads the layout and hands the root to bind, and bind finds
 * each child once and keeps it in a final field. Because bind either returns a fully populated
 * instance or throws, a caller holding an instance can use every field without null checks.
 * Callers pick inflate when creating a screen and bind when a view tree already exists.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityLoginByMobileBinding implements ViewBinding {
  /**
   * The top LinearLayout of the layout; getRoot returns this exact object, and all other fields
   * are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityLoginAuthcodeGetBtn;

  @NonNull
  public final Button activityLoginBackBtn;

  @NonNull
  public final ImageButton activityLoginByQq;

  @NonNull
  public final ImageButton activityLoginByWx;

  @NonNull
  public final Button activityLoginEnterBtn;

  @NonNull
  public final EditText activityLoginTelEdittext;

  @NonNull
  public final EditText activiytLoginAuthcodeEdittext;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvPrivateUrl;

  @NonNull
  public final TextView tvUserUrl;

  @NonNull
  public final CheckBox userProtocolCheckbox;

  @NonNull
  public final LinearLayout userProtocolLl;

  /**
   * Private, so construction goes only through bind, which guarantees that all thirteen child
   * references and the root are present.
   */
  private ActivityLoginByMobileBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityLoginAuthcodeGetBtn, @NonNull Button activityLoginBackBtn,
      @NonNull ImageButton activityLoginByQq, @NonNull ImageButton activityLoginByWx,
      @NonNull Button activityLoginEnterBtn, @NonNull EditText activityLoginTelEdittext,
      @NonNull EditText activiytLoginAuthcodeEdittext, @NonNull LinearLayout loginLayout,
      @NonNull LinearLayout titleBar, @NonNull TextView tvPrivateUrl, @NonNull TextView tvUserUrl,
      @NonNull CheckBox userProtocolCheckbox, @NonNull LinearLayout userProtocolLl) {
    this.rootView = rootView;
    this.activityLoginAuthcodeGetBtn = activityLoginAuthcodeGetBtn;
    this.activityLoginBackBtn = activityLoginBackBtn;
    this.activityLoginByQq = activityLoginByQq;
    this.activityLoginByWx = activityLoginByWx;
    this.activityLoginEnterBtn = activityLoginEnterBtn;
    this.activityLoginTelEdittext = activityLoginTelEdittext;
    this.activiytLoginAuthcodeEdittext = activiytLoginAuthcodeEdittext;
    this.loginLayout = loginLayout;
    this.titleBar = titleBar;
    this.tvPrivateUrl = tvPrivateUrl;
    this.tvUserUrl = tvUserUrl;
    this.userProtocolCheckbox = userProtocolCheckbox;
    this.userProtocolLl = userProtocolLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attaches nothing, so the caller must place getRoot into a window or
    // hierarchy itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which bind requires; parent is still used to create layout params. If attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_login_by_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup leaves this labeled block through break, so the constructor call at its
    // end runs only when all lookups succeed, and all failures share one error path below.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so later IDs are never
      // checked; if both title_bar and tv_user_url were absent, the message would name only
      // title_bar.
      id = R.id.activity_login_authcode_get_btn;
      Button activityLoginAuthcodeGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAuthcodeGetBtn == null) {
        break missingId;
      }

      id = R.id.activity_login_back_btn;
      Button activityLoginBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBackBtn == null) {
        break missingId;
      }

      id = R.id.activity_login_by_qq;
      ImageButton activityLoginByQq = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginByQq == null) {
        break missingId;
      }

      id = R.id.activity_login_by_wx;
      ImageButton activityLoginByWx = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginByWx == null) {
        break missingId;
      }

      id = R.id.activity_login_enter_btn;
      Button activityLoginEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEnterBtn == null) {
        break missingId;
      }

      id = R.id.activity_login_tel_edittext;
      EditText activityLoginTelEdittext = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTelEdittext == null) {
        break missingId;
      }

      id = R.id.activiyt_login_authcode_edittext;
      EditText activiytLoginAuthcodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (activiytLoginAuthcodeEdittext == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_private_url;
      TextView tvPrivateUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateUrl == null) {
        break missingId;
      }

      id = R.id.tv_user_url;
      TextView tvUserUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUrl == null) {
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

      // The root cast happens only after all children are found; if the layout's top element is
      // not a LinearLayout this throws ClassCastException instead of the missing-view error.
      return new ActivityLoginByMobileBinding((LinearLayout) rootView, activityLoginAuthcodeGetBtn,
          activityLoginBackBtn, activityLoginByQq, activityLoginByWx, activityLoginEnterBtn,
          activityLoginTelEdittext, activiytLoginAuthcodeEdittext, loginLayout, titleBar,
          tvPrivateUrl, tvUserUrl, userProtocolCheckbox, userProtocolLl);
    }
    // id keeps the value of the failed step because it is assigned before each search;
    // getResourceName expands it to the package, type and entry name, which makes the message
    // point at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
