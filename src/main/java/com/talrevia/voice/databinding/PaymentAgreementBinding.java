/*
 * Binds payment_agreement: a LinearLayout root with one required descendant, a LinearLayout whose
 * id is payment_agreement_ll. inflate builds the tree and calls bind. bind either finds that child
 * or throws a NullPointerException carrying its resource name.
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

public final class PaymentAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a descendant of the root, not the root itself, and bind finds it by searching below
   * rootView.
   */
  @NonNull
  public final LinearLayout paymentAgreementLl;

  private PaymentAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentAgreementLl) {
    this.rootView = rootView;
    this.paymentAgreementLl = paymentAgreementLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params of the parent's
    // kind. Attaching follows when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.payment_agreement_ll;
      LinearLayout paymentAgreementLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementLl == null) {
        break missingId;
      }

      return new PaymentAgreementBinding((LinearLayout) rootView, paymentAgreementLl);
    }
    // With a single lookup, id can only be R.id.payment_agreement_ll here, so that is the one id
    // any failure message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
