/*
 * Wraps a layout with a LinearLayout root and a single LinearLayout child, llThirdInfoSetting.
 * Both inflate overloads build the tree and pass it to bind, which returns a holder only when that
 * child is present and otherwise throws with its resource name.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class LayoutAdFeedbackSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThirdInfoSetting;

  private LayoutAdFeedbackSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThirdInfoSetting) {
    this.rootView = rootView;
    this.llThirdInfoSetting = llThirdInfoSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdFeedbackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdFeedbackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.layout_ad_feedback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdFeedbackSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one id is tried, so leaving this block without returning means ll_third_info_setting
    // was not found, and id still holds it for the message.
    missingId: {
      id = R.id.ll_third_info_setting;
      LinearLayout llThirdInfoSetting = ViewBindings.findChildViewById(rootView, id);
      if (llThirdInfoSetting == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new LayoutAdFeedbackSettingBinding((LinearLayout) rootView, llThirdInfoSetting);
    }
    // Maps the int id to its package:type/name form so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
