/*
 * Wraps a layout with a LinearLayout root and a single LinearLayout child, llThirdPersonalSetting.
 * Both inflate overloads pass the inflated tree to bind, which returns a holder only when that
 * child exists below the root and otherwise throws with the child's resource name.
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

public final class LayoutAdPersonalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThirdPersonalSetting;

  private LayoutAdPersonalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThirdPersonalSetting) {
    this.rootView = rootView;
    this.llThirdPersonalSetting = llThirdPersonalSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_ad_personal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPersonalSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single lookup guards this block, so reaching the code after it means
    // ll_third_personal_setting was not found, and id holds that id for the message.
    missingId: {
      id = R.id.ll_third_personal_setting;
      LinearLayout llThirdPersonalSetting = ViewBindings.findChildViewById(rootView, id);
      if (llThirdPersonalSetting == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new LayoutAdPersonalSettingBinding((LinearLayout) rootView, llThirdPersonalSetting);
    }
    // Converts the numeric id to its package:type/name resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
