/*
 * Binds the dialog_exchange_confirm layout: a RelativeLayout root containing a nested
 * RelativeLayout with id dialog, title and message texts, a yes button and a no image button. Both
 * inflate overloads inflate the layout unattached and hand its root to bind, which checks the five
 * children in order and throws a NullPointerException naming the first one missing. A returned
 * binding therefore has every field non-null.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class DialogExchangeConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageButton no;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private DialogExchangeConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialog, @NonNull TextView message, @NonNull ImageButton no,
      @NonNull TextView title, @NonNull Button yes) {
    this.rootView = rootView;
    this.dialog = dialog;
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
  public static DialogExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached whatever attachToParent is, so bind always receives the
    // layout root; a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_exchange_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog;
      RelativeLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      // Unlike DialogBuyResultBinding, where the id no is a LinearLayout, this layout must supply
      // an ImageButton under that id.
      ImageButton no = ViewBindings.findChildViewById(rootView, id);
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

      // Casting the root to RelativeLayout throws a ClassCastException if the layout root is of
      // another class.
      return new DialogExchangeConfirmBinding((RelativeLayout) rootView, dialog, message, no, title,
          yes);
    }
    // Only reached after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
