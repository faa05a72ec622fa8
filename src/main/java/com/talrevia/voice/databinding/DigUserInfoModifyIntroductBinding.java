/*
 * Holds typed references into the view tree inflated from R.layout.dig_user_info_modify_introduct,
 * which has a RelativeLayout root with an ImageButton, an EditText, a Button and a TextView
 * beneath it. Both inflate overloads end in bind. bind finds the four children by id in a fixed
 * order and builds the instance only when all of them are present; otherwise it throws, naming the
 * first one not found.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class DigUserInfoModifyIntroductBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it gets to RelativeLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton activityModifyIntroBack;

  @NonNull
  public final EditText activityModifyIntroEt;

  @NonNull
  public final Button activityModifyIntroSave;

  @NonNull
  public final TextView title;

  private DigUserInfoModifyIntroductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityModifyIntroBack, @NonNull EditText activityModifyIntroEt,
      @NonNull Button activityModifyIntroSave, @NonNull TextView title) {
    this.rootView = rootView;
    this.activityModifyIntroBack = activityModifyIntroBack;
    this.activityModifyIntroEt = activityModifyIntroEt;
    this.activityModifyIntroSave = activityModifyIntroSave;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigUserInfoModifyIntroductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigUserInfoModifyIntroductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflate would otherwise return the parent rather than
    // the new root, and bind must receive the root. Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.dig_user_info_modify_introduct, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigUserInfoModifyIntroductBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, reported if that view is missing.
    int id;
    // A null lookup breaks out to the throw below, so checking stops at the first missing view.
    // For example, if the ImageButton is found but the EditText is not, id still holds
    // R.id.activity_modify_intro_et and that resource name is reported.
    missingId: {
      id = R.id.activity_modify_intro_back;
      ImageButton activityModifyIntroBack = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DigUserInfoModifyIntroductBinding((RelativeLayout) rootView,
          activityModifyIntroBack, activityModifyIntroEt, activityModifyIntroSave, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
