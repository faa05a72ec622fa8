/*
 * Wraps a task row layout whose LinearLayout root holds one button, one image view and five text
 * views, and gives each a typed field. Both inflate overloads build the view tree and pass it to
 * bind, which also accepts a view inflated elsewhere. bind looks up the seven children by id in a
 * fixed order and either returns a holder with every field set or throws, so a binding that is
 * built never carries a null field.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final TextView tvLiveness;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvTaskDescriptionSub;

  @NonNull
  public final TextView tvTaskName;

  private ItemTaskBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView ivTask, @NonNull TextView tvLiveness, @NonNull TextView tvTaskCount,
      @NonNull TextView tvTaskDescription, @NonNull TextView tvTaskDescriptionSub,
      @NonNull TextView tvTaskName) {
    // Only bind calls this, and only after every lookup has succeeded, so no argument reaching
    // here is null.
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivTask = ivTask;
    this.tvLiveness = tvLiveness;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTaskDescriptionSub = tvTaskDescriptionSub;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit that container; attaching
    // is done by hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id being tried: if
    // btn_action and iv_task resolve but tv_liveness does not, the error names tv_liveness and the
    // last four views are never searched.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.tv_liveness;
      TextView tvLiveness = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveness == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_task_description;
      TextView tvTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescription == null) {
        break missingId;
      }

      id = R.id.tv_task_description_sub;
      TextView tvTaskDescriptionSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescriptionSub == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type ends here in a
      // ClassCastException.
      return new ItemTaskBinding((LinearLayout) rootView, btnAction, ivTask, tvLiveness, tvTaskCount,
          tvTaskDescription, tvTaskDescriptionSub, tvTaskName);
    }
    // Turns the numeric id into its package:type/name resource name so that the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
