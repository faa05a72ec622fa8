/*
 * Holds the views of a phone binding form under a RelativeLayout root: two EditText inputs and two
 * TextViews. inflate builds the tree from activity_bind_phone, optionally attaches it, and passes
 * it to bind. bind finds the four children by id, in a fixed order, and returns a holder only when
 * all are present; unlike several layouts in this package, the root here is a RelativeLayout, and
 * getRoot returns that type.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvGetCode;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText edtPhone, @NonNull TextView tvBind, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.tvBind = tvBind;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached from any parent, with no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root its container's layout params; the addView
    // below is the only attach step.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // A null parent combined with a true flag throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Inputs are looked up before the two text views, so if edt_code is missing the error names
      // it even if others are missing as well.
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast fails with ClassCastException if the layout's root is
      // not a RelativeLayout.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, edtCode, edtPhone, tvBind,
          tvGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
