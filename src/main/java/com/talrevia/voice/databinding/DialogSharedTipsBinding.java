/*
 * Binds the dialog_shared_tips layout: a LinearLayout root with an ImageButton and a Button found
 * by id. inflate creates the view and passes it to bind. bind resolves both children or throws, so
 * a returned binding always has both fields set.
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

public final class DialogSharedTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final Button spendVipBtn;

  private DialogSharedTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull Button spendVipBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.spendVipBtn = spendVipBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is done by the addView below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shared_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharedTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // close_btn is checked before spend_vip_btn. If both are absent, only close_btn is named,
    // because the break leaves id at the first failure.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.spend_vip_btn;
      Button spendVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (spendVipBtn == null) {
        break missingId;
      }

      // Reached after both lookups succeed. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new DialogSharedTipsBinding((LinearLayout) rootView, closeBtn, spendVipBtn);
    }
    // getResourceName gives a readable name for the failing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
