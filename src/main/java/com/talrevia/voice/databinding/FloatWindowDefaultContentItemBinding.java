/*
 * Binds R.layout.float_window_default_content_item, whose root is itself a TextView, so the root
 * and the only exposed view are one object.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevia.voice.R;

public final class FloatWindowDefaultContentItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, set in bind from the cast root.
   */
  @NonNull
  public final TextView listviewItem;

  private FloatWindowDefaultContentItemBinding(@NonNull TextView rootView,
      @NonNull TextView listviewItem) {
    this.rootView = rootView;
    this.listviewItem = listviewItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowDefaultContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowDefaultContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the TextView root instead of the parent. Attaching with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.float_window_default_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowDefaultContentItemBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a TextView; no child lookup occurs.
    TextView root = (TextView) rootView;
    return new FloatWindowDefaultContentItemBinding((TextView) rootView, root);
  }
}
