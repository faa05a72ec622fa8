/*
 * Holds the four child views of a personal settings layout under a LinearLayout root: a back
 * image, a page title, a checkbox and a title bar RelativeLayout. inflate builds the tree from
 * activity_ad_pesonal_setting, optionally adds it to a parent, and hands it to bind. bind resolves
 * each child by id in a fixed order and returns a holder only if none are missing.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityAdPesonalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final CheckBox settingFloatingWindowCheckbox;

  @NonNull
  public final RelativeLayout titleBarRl;

  private ActivityAdPesonalSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView pageTitle, @NonNull CheckBox settingFloatingWindowCheckbox,
      @NonNull RelativeLayout titleBarRl) {
    this.rootView = rootView;
    this.back = back;
    this.pageTitle = pageTitle;
    this.settingFloatingWindowCheckbox = settingFloatingWindowCheckbox;
    this.titleBarRl = titleBarRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdPesonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller must place getRoot()
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdPesonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root joins the parent solely through the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_ad_pesonal_setting, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false, so the same root can be inflated now and attached
      // later by the caller.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdPesonalSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // back is checked first, so an entirely empty layout reports back rather than any later id.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.setting_floating_window_checkbox;
      CheckBox settingFloatingWindowCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingFloatingWindowCheckbox == null) {
        break missingId;
      }

      // title_bar_rl is the last lookup; failing here means back, page_title and the checkbox were
      // all found.
      id = R.id.title_bar_rl;
      RelativeLayout titleBarRl = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRl == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, the type held in rootView.
      return new ActivityAdPesonalSettingBinding((LinearLayout) rootView, back, pageTitle,
          settingFloatingWindowCheckbox, titleBarRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
