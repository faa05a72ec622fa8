/*
 * Binds the dialog_share_success layout: a LinearLayout root holding an ImageButton and two
 * Buttons. inflate builds the view and passes it to bind, which looks up each child by id. If any
 * child is absent, bind throws naming it; otherwise it returns a holder whose final fields point
 * into that one view tree.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class DialogShareSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final Button continueVipBtn;

  @NonNull
  public final Button startUseBtn;

  private DialogShareSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull Button continueVipBtn, @NonNull Button startUseBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.continueVipBtn = continueVipBtn;
    this.startUseBtn = startUseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the layout root itself. The optional addView
    // below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_share_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Checks close_btn, then continue_vip_btn, then start_use_btn. id is updated before each
    // lookup, so after a break it names the first absent view, and later views are not checked.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continue_vip_btn;
      Button continueVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueVipBtn == null) {
        break missingId;
      }

      id = R.id.start_use_btn;
      Button startUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (startUseBtn == null) {
        break missingId;
      }

      // Only reached when all three children were found. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new DialogShareSuccessBinding((LinearLayout) rootView, closeBtn, continueVipBtn,
          startUseBtn);
    }
    // The resource name of the missing id is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
