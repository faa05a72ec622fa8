/*
 * Wraps a layout with a LinearLayout root and a single LinearLayout child, llThirdStatement. Both
 * inflate overloads build the tree and pass it to bind, which returns a holder only when that
 * child exists and otherwise throws with the child's resource name.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class LayoutThirdStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThirdStatement;

  private LayoutThirdStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThirdStatement) {
    this.rootView = rootView;
    this.llThirdStatement = llThirdStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_third_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdStatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one id is tried, so leaving this block without returning means ll_third_statement was
    // not found, and id still holds it.
    missingId: {
      id = R.id.ll_third_statement;
      LinearLayout llThirdStatement = ViewBindings.findChildViewById(rootView, id);
      if (llThirdStatement == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new LayoutThirdStatementBinding((LinearLayout) rootView, llThirdStatement);
    }
    // Maps the int id to its package:type/name form so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
