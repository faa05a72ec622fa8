/*
 * Inflates an extra guide layout and keeps its root LinearLayout with one required Button stored
 * under the name activityUserInfoBackIv. Both inflate overloads finish in bind, which throws a
 * NullPointerException naming that id when the Button is missing under the root.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityGuidExtra1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityUserInfoBackIv;

  private ActivityGuidExtra1Binding(@NonNull LinearLayout rootView,
      @NonNull Button activityUserInfoBackIv) {
    this.rootView = rootView;
    this.activityUserInfoBackIv = activityUserInfoBackIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidExtra1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidExtra1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the following branch adds the root when asked, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_guid_extra1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidExtra1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_user_info_back_iv;
      Button activityUserInfoBackIv = ViewBindings.findChildViewById(rootView, id);
      if (activityUserInfoBackIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new ActivityGuidExtra1Binding((LinearLayout) rootView, activityUserInfoBackIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
