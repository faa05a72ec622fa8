/*
 * Binds the user_protocol layout. inflate builds the tree and passes its root to bind. bind finds
 * the one LinearLayout child by id and wraps it together with the LinearLayout root. The holder is
 * created only when that child exists, so fragmentUserProtocolLl is never null.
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

public final class UserProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentUserProtocolLl;

  private UserProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentUserProtocolLl) {
    this.rootView = rootView;
    this.fragmentUserProtocolLl = fragmentUserProtocolLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root. When attachToParent is
    // true, root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProtocolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_user_protocol_ll;
      LinearLayout fragmentUserProtocolLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProtocolLl == null) {
        // Skips the return and falls through to the throw, with id still naming
        // fragment_user_protocol_ll.
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new UserProtocolBinding((LinearLayout) rootView, fragmentUserProtocolLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
