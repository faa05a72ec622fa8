/*
 * Wraps a layout with a LinearLayout root and one LinearLayout child, exposed as
 * llThirdAreaSetting. Both inflate overloads end in bind, which either returns a holder with the
 * child set or throws with the child's resource name.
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

public final class LayoutAdAreaSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThirdAreaSetting;

  private LayoutAdAreaSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThirdAreaSetting) {
    this.rootView = rootView;
    this.llThirdAreaSetting = llThirdAreaSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAreaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params; attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_area_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAreaSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, reaching the code after this block always means ll_third_area_setting was
    // not found, and id still holds its id.
    missingId: {
      id = R.id.ll_third_area_setting;
      LinearLayout llThirdAreaSetting = ViewBindings.findChildViewById(rootView, id);
      if (llThirdAreaSetting == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new LayoutAdAreaSettingBinding((LinearLayout) rootView, llThirdAreaSetting);
    }
    // Turns the id into its package:type/name resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
