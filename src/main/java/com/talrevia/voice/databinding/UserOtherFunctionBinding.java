/*
 * Binds the user_other_function layout, whose root is a CardView, to six RelativeLayout children
 * found by id. inflate builds the tree and passes its root to bind. bind looks the children up in
 * a fixed order and builds the holder only when all six exist, so every public field is non-null.
 * The lookup stops at the first missing child and raises an exception naming that id; children
 * after it are not checked.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class UserOtherFunctionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout fragmentSettingFeedbackLl;

  @NonNull
  public final RelativeLayout fragmentSettingFeedbackOnlineLl;

  @NonNull
  public final RelativeLayout rlReportRoot;

  @NonNull
  public final RelativeLayout userAllowLl;

  @NonNull
  public final RelativeLayout userOtherSettingLl;

  @NonNull
  public final RelativeLayout userStatementLl;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private UserOtherFunctionBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout fragmentSettingFeedbackLl,
      @NonNull RelativeLayout fragmentSettingFeedbackOnlineLl,
      @NonNull RelativeLayout rlReportRoot, @NonNull RelativeLayout userAllowLl,
      @NonNull RelativeLayout userOtherSettingLl, @NonNull RelativeLayout userStatementLl) {
    this.rootView = rootView;
    this.fragmentSettingFeedbackLl = fragmentSettingFeedbackLl;
    this.fragmentSettingFeedbackOnlineLl = fragmentSettingFeedbackOnlineLl;
    this.rlReportRoot = rlReportRoot;
    this.userAllowLl = userAllowLl;
    this.userOtherSettingLl = userOtherSettingLl;
    this.userStatementLl = userStatementLl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOtherFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOtherFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root, not parent. When
    // attachToParent is true, attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_other_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOtherFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that failed, skipping the return. For
    // example, if the first two children are found but rl_report_root is not, id equals
    // R.id.rl_report_root and the exception message names that resource.
    missingId: {
      id = R.id.fragment_setting_feedback_ll;
      RelativeLayout fragmentSettingFeedbackLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingFeedbackLl == null) {
        break missingId;
      }

      id = R.id.fragment_setting_feedback_online_ll;
      RelativeLayout fragmentSettingFeedbackOnlineLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingFeedbackOnlineLl == null) {
        break missingId;
      }

      id = R.id.rl_report_root;
      RelativeLayout rlReportRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlReportRoot == null) {
        break missingId;
      }

      id = R.id.user_allow_ll;
      RelativeLayout userAllowLl = ViewBindings.findChildViewById(rootView, id);
      if (userAllowLl == null) {
        break missingId;
      }

      id = R.id.user_other_setting_ll;
      RelativeLayout userOtherSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (userOtherSettingLl == null) {
        break missingId;
      }

      id = R.id.user_statement_ll;
      RelativeLayout userStatementLl = ViewBindings.findChildViewById(rootView, id);
      if (userStatementLl == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast throws ClassCastException if
      // the inflated root is not a CardView.
      return new UserOtherFunctionBinding((CardView) rootView, fragmentSettingFeedbackLl,
          fragmentSettingFeedbackOnlineLl, rlReportRoot, userAllowLl, userOtherSettingLl,
          userStatementLl);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
