/*
 * Binds the dialog_buy_result layout: a RelativeLayout root holding a message text, a title text,
 * a yes button and a no container. inflate inflates the layout and delegates to bind, which looks
 * up the four children in order and throws a NullPointerException naming the first one absent, so
 * a returned binding has every field set.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class DialogBuyResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout no;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private DialogBuyResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull LinearLayout no, @NonNull TextView title, @NonNull Button yes) {
    this.rootView = rootView;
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
  public static DialogBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root; attaching, when requested,
    // happens afterwards through addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.dialog_buy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      // Here the view with id no must be a LinearLayout; the same id name is bound as an
      // ImageButton in DialogExchangeConfirmBinding, so each binding matches only its own layout.
      LinearLayout no = ViewBindings.findChildViewById(rootView, id);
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

      return new DialogBuyResultBinding((RelativeLayout) rootView, message, no, title, yes);
    }
    // id still holds the resource id of the lookup that failed, for example R.id.title when
    // message and no were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
