/*
 * Binds payment_agreement_enter: a LinearLayout root holding a CheckBox with id
 * user_protocol_checkbox. bind looks up the checkbox, reuses the root itself for userProtocolLl,
 * and returns the binding. If the checkbox is absent, it throws a NullPointerException naming
 * user_protocol_checkbox.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class PaymentAgreementEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox userProtocolCheckbox;

  /**
   * This is the same object as rootView, which bind assigns by cast rather than by a search.
   */
  @NonNull
  public final LinearLayout userProtocolLl;

  private PaymentAgreementEnterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox userProtocolCheckbox, @NonNull LinearLayout userProtocolLl) {
    this.rootView = rootView;
    this.userProtocolCheckbox = userProtocolCheckbox;
    this.userProtocolLl = userProtocolLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAgreementEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAgreementEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_agreement_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAgreementEnterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.user_protocol_checkbox;
      CheckBox userProtocolCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolCheckbox == null) {
        break missingId;
      }

      // This line is reached only once the checkbox is found, so a missing checkbox is reported
      // before the root is cast.
      LinearLayout userProtocolLl = (LinearLayout) rootView;

      return new PaymentAgreementEnterBinding((LinearLayout) rootView, userProtocolCheckbox,
          userProtocolLl);
    }
    // Only one id is looked up, so this message always names R.id.user_protocol_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
