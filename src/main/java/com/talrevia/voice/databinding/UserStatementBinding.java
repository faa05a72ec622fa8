/*
 * Binds the user_statement layout. inflate builds the tree, then bind locates its single
 * LinearLayout child by id and pairs it with the LinearLayout root. The holder is constructed only
 * after that lookup succeeds, so fragmentUserStatementLl is never null.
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

public final class UserStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentUserStatementLl;

  /**
   * Private, so the only path to an instance runs through the lookup in bind.
   */
  private UserStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentUserStatementLl) {
    this.rootView = rootView;
    this.fragmentUserStatementLl = fragmentUserStatementLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while attach set to false keeps root
    // pointing at the inflated layout. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_user_statement_ll;
      LinearLayout fragmentUserStatementLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserStatementLl == null) {
        break missingId;
      }

      return new UserStatementBinding((LinearLayout) rootView, fragmentUserStatementLl);
    }
    // Reached only through the break; the resource name replaces the bare integer in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
