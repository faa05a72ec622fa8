/*
 * Binds the dialog_bottom_send layout, whose only required child is the RecyclerView with id
 * rv_send_list, under a RelativeLayout root. Both inflate overloads end in bind, which either
 * returns a binding with a non-null list or throws a NullPointerException naming the missing id.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class DialogBottomSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSendList;

  private DialogBottomSendBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSendList) {
    this.rootView = rootView;
    this.rvSendList = rvSendList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is handed to bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_send_list;
      RecyclerView rvSendList = ViewBindings.findChildViewById(rootView, id);
      if (rvSendList == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a RelativeLayout.
      return new DialogBottomSendBinding((RelativeLayout) rootView, rvSendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
