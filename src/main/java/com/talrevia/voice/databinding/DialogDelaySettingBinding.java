/*
 * Binds the dialog_delay_setting layout, whose root must be a LinearLayout containing an ImageView
 * with id dig_send_to_iv_show, the same id and field that DialogDelaySendSettingBinding requires
 * of its own layout. inflate delegates to bind, which returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class DialogDelaySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView digSendToIvShow;

  private DialogDelaySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView digSendToIvShow) {
    this.rootView = rootView;
    this.digSendToIvShow = digSendToIvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; adding the view afterwards keeps the layout root, rather than
    // parent, as what bind receives.
    View root = inflater.inflate(R.layout.dialog_delay_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelaySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dig_send_to_iv_show;
      ImageView digSendToIvShow = ViewBindings.findChildViewById(rootView, id);
      // A view with this id that is not an ImageView fails the cast with a ClassCastException
      // instead of reaching the missing-view path.
      if (digSendToIvShow == null) {
        break missingId;
      }

      return new DialogDelaySettingBinding((LinearLayout) rootView, digSendToIvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
