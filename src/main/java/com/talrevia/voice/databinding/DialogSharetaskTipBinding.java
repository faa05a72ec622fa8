/*
 * Binds the dialog_sharetask_tip layout: a LinearLayout root with an ImageButton, a Button and an
 * ImageView resolved by id. inflate builds the view tree and passes it to bind. bind finds all
 * three children or throws naming the first missing one, then keeps them in final fields tied to
 * that tree.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class DialogSharetaskTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  @NonNull
  public final Button shareTaskConfirmBtn;

  @NonNull
  public final ImageView topText;

  private DialogSharetaskTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton shareTaskCancelIvbtn, @NonNull Button shareTaskConfirmBtn,
      @NonNull ImageView topText) {
    this.rootView = rootView;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
    this.shareTaskConfirmBtn = shareTaskConfirmBtn;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharetaskTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharetaskTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout root. Any attaching is left to the
    // following addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sharetask_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharetaskTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Checks share_task_cancel_ivbtn, then share_task_confirm_btn, then top_text. After a break,
    // id still holds whichever of these was not found.
    missingId: {
      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = ViewBindings.findChildViewById(rootView, id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      id = R.id.share_task_confirm_btn;
      Button shareTaskConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareTaskConfirmBtn == null) {
        break missingId;
      }

      id = R.id.top_text;
      // top_text is bound as an ImageView, so the layout must put an ImageView, or a subclass of
      // it, under that id; another view type fails with ClassCastException at this assignment.
      ImageView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root cast requires a LinearLayout root.
      return new DialogSharetaskTipBinding((LinearLayout) rootView, shareTaskCancelIvbtn,
          shareTaskConfirmBtn, topText);
    }
    // The failing id's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
