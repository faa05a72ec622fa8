/*
 * Binds the activity_user_info_modify_introduct layout, a LinearLayout root with an ImageView, an
 * EditText and a Button, to typed fields. inflate builds and optionally attaches the tree, then
 * bind resolves the three children by id. The binding is returned only when all three exist;
 * otherwise a NullPointerException names the first missing one.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityUserInfoModifyIntroductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityModifyIntroBack;

  @NonNull
  public final EditText activityModifyIntroEt;

  @NonNull
  public final Button activityModifyIntroSave;

  private ActivityUserInfoModifyIntroductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityModifyIntroBack, @NonNull EditText activityModifyIntroEt,
      @NonNull Button activityModifyIntroSave) {
    this.rootView = rootView;
    this.activityModifyIntroBack = activityModifyIntroBack;
    this.activityModifyIntroEt = activityModifyIntroEt;
    this.activityModifyIntroSave = activityModifyIntroSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoModifyIntroductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the inflated root gets no params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoModifyIntroductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the layout's own root, which
    // bind needs for its cast; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_info_modify_introduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoModifyIntroductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Order is back, text field, save. With only the save button missing, id ends at
    // R.id.activity_modify_intro_save and that name appears in the exception.
    missingId: {
      id = R.id.activity_modify_intro_back;
      ImageView activityModifyIntroBack = ViewBindings.findChildViewById(rootView, id);
      if (activityModifyIntroBack == null) {
        break missingId;
      }

      id = R.id.activity_modify_intro_et;
      EditText activityModifyIntroEt = ViewBindings.findChildViewById(rootView, id);
      if (activityModifyIntroEt == null) {
        break missingId;
      }

      id = R.id.activity_modify_intro_save;
      Button activityModifyIntroSave = ViewBindings.findChildViewById(rootView, id);
      if (activityModifyIntroSave == null) {
        break missingId;
      }

      // The LinearLayout cast relies on the layout's root type; another root throws
      // ClassCastException.
      return new ActivityUserInfoModifyIntroductBinding((LinearLayout) rootView,
          activityModifyIntroBack, activityModifyIntroEt, activityModifyIntroSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
