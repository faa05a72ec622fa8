/*
 * Wraps float_window_no_collection_tip, a layout with a LinearLayout root and no child views
 * exposed by ID. inflate creates the tree and bind only checks for null and casts the root. That
 * makes getRoot the single access point, typically used to add the whole tip to a container or
 * show it.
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

public final class FloatWindowNoCollectionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FloatWindowNoCollectionTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowNoCollectionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowNoCollectionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params resolve, while attaching is left to the
    // explicit branch below.
    View root = inflater.inflate(R.layout.float_window_no_collection_tip, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowNoCollectionTipBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with the parameter name as the message, instead of failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only if the layout's top element is a LinearLayout.
    return new FloatWindowNoCollectionTipBinding((LinearLayout) rootView);
  }
}
