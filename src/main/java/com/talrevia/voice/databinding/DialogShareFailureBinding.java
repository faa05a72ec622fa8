/*
 * Binds the dialog_share_failure layout: a LinearLayout root plus one ImageButton and two Buttons
 * found by id. inflate builds the view tree and forwards it to bind. bind either finds all three
 * children or throws, then stores them in final fields so callers can attach listeners without
 * further lookups.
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

public final class DialogShareFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeIvBtn;

  @NonNull
  public final Button createVipBtn;

  @NonNull
  public final Button reShareBtn;

  private DialogShareFailureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeIvBtn, @NonNull Button createVipBtn, @NonNull Button reShareBtn) {
    this.rootView = rootView;
    this.closeIvBtn = closeIvBtn;
    this.createVipBtn = createVipBtn;
    this.reShareBtn = reShareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true. This makes the addView
    // below the only attach step, and the returned binding wraps the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_share_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareFailureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id holding the id that failed. For example, if close_iv_btn resolves but
    // create_vip_btn does not, the message names create_vip_btn and re_share_btn is never checked.
    missingId: {
      id = R.id.close_iv_btn;
      ImageButton closeIvBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeIvBtn == null) {
        break missingId;
      }

      id = R.id.create_vip_btn;
      Button createVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (createVipBtn == null) {
        break missingId;
      }

      id = R.id.re_share_btn;
      Button reShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (reShareBtn == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new DialogShareFailureBinding((LinearLayout) rootView, closeIvBtn, createVipBtn,
          reShareBtn);
    }
    // The resource name of the failing id goes into the exception text, so a layout missing one of
    // the three views is easy to identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
