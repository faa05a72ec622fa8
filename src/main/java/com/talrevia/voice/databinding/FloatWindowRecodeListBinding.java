/*
 * Wraps float_window_recode_list, a layout whose root element is itself a ListView. bind
 * null-checks the root and casts it. The same ListView instance is stored both as the root and as
 * recodeListview, so callers can use either getRoot or the field to set an adapter.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevia.voice.R;

public final class FloatWindowRecodeListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView recodeListview;

  private FloatWindowRecodeListBinding(@NonNull ListView rootView,
      @NonNull ListView recodeListview) {
    this.rootView = rootView;
    this.recodeListview = recodeListview;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowRecodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached ListView without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowRecodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.float_window_recode_list, parent, false);
    // Requires a non-null parent whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowRecodeListBinding bind(@NonNull View rootView) {
    // Fails fast on a null root, using the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root view itself, so it is obtained by casting rather than by searching
    // children for an ID.
    ListView recodeListview = (ListView) rootView;

    // Both constructor arguments are the same object, so recodeListview and getRoot always return
    // the identical ListView.
    return new FloatWindowRecodeListBinding((ListView) rootView, recodeListview);
  }
}
