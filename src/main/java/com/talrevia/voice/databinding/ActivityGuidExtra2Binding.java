/*
 * Inflates a second extra guide layout and holds its root LinearLayout and one required Button,
 * reached through activityUserInfoBackIv. The inflate overloads delegate to bind, which resolves
 * the Button by id under the root and raises a NullPointerException with the id's resource name if
 * it is missing.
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

public final class ActivityGuidExtra2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityUserInfoBackIv;

  private ActivityGuidExtra2Binding(@NonNull LinearLayout rootView,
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
  public static ActivityGuidExtra2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidExtra2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields parent-based layout params without attaching; the
    // branch below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guid_extra2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidExtra2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_user_info_back_iv;
      Button activityUserInfoBackIv = ViewBindings.findChildViewById(rootView, id);
      if (activityUserInfoBackIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityGuidExtra2Binding((LinearLayout) rootView, activityUserInfoBackIv);
    }
    // Reached only via the break, naming the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
