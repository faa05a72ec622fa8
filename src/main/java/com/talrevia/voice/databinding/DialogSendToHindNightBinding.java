/*
 * Binds the dialog_send_to_hind_night layout, whose root LinearLayout is also exposed as
 * sendToTipLayout, so no child lookup takes place. inflate creates the view and passes it to bind,
 * which only checks for null and casts the root.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevia.voice.R;

public final class DialogSendToHindNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sendToTipLayout;

  private DialogSendToHindNightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sendToTipLayout) {
    this.rootView = rootView;
    this.sendToTipLayout = sendToTipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendToHindNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendToHindNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_to_hind_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendToHindNightBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sendToTipLayout and rootView refer to the same LinearLayout, so anything set through either
    // field changes the root itself.
    LinearLayout sendToTipLayout = (LinearLayout) rootView;

    return new DialogSendToHindNightBinding((LinearLayout) rootView, sendToTipLayout);
  }
}
