/*
 * Binds the user_open_float_window_checkbox layout. inflate builds the view tree and passes its
 * root to bind. bind finds the single CheckBox by id and wraps it, together with the LinearLayout
 * root, in an immutable holder. Callers reach the checkbox through the public field and reach the
 * whole tree through getRoot.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class UserOpenFloatWindowCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox settingFloatingWindowCheckbox;

  private UserOpenFloatWindowCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox settingFloatingWindowCheckbox) {
    this.rootView = rootView;
    this.settingFloatingWindowCheckbox = settingFloatingWindowCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOpenFloatWindowCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOpenFloatWindowCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind needs. parent still supplies the layout params. If attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.user_open_float_window_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOpenFloatWindowCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.setting_floating_window_checkbox;
      CheckBox settingFloatingWindowCheckbox = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the labelled block and falls through to the throw, with id still
      // naming the checkbox.
      if (settingFloatingWindowCheckbox == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new UserOpenFloatWindowCheckboxBinding((LinearLayout) rootView,
          settingFloatingWindowCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
