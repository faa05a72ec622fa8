/*
 * Binds the dialog_sign_extra_success layout: a RelativeLayout root with a nested RelativeLayout,
 * three TextViews and two Buttons resolved by id. inflate builds the view and forwards it to bind.
 * bind checks the six children in a fixed order and throws naming the first missing one. Otherwise
 * it returns a holder with all six fields set. It shares the ids main_layout, message, no, title
 * and yes with the dialog_sign_extra binding, but each id is resolved only under the root passed
 * in.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class DialogSignExtraSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView doubleAwardTips;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private DialogSignExtraSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView doubleAwardTips, @NonNull RelativeLayout mainLayout,
      @NonNull TextView message, @NonNull Button no, @NonNull TextView title,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.doubleAwardTips = doubleAwardTips;
    this.mainLayout = mainLayout;
    this.message = message;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignExtraSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignExtraSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root. The addView below does the
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_extra_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignExtraSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup runs double_award_tips, main_layout, message, no, title, yes. The break leaves id at
    // the first failure. If double_award_tips is missing, it is reported even when other views are
    // also absent.
    missingId: {
      id = R.id.double_award_tips;
      TextView doubleAwardTips = ViewBindings.findChildViewById(rootView, id);
      if (doubleAwardTips == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      // Here no is bound as a Button, whereas the dialog_sign_extra binding takes it as a
      // TextView. The view under this id in this layout must therefore be a Button, or the
      // assignment throws ClassCastException.
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Only reached once all six children were found. The root must be a RelativeLayout for this
      // cast to succeed.
      return new DialogSignExtraSuccessBinding((RelativeLayout) rootView, doubleAwardTips,
          mainLayout, message, no, title, yes);
    }
    // The exception message uses the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
