/*
 * Binds the view_task_progressbar layout, a FrameLayout root, to seventeen child views. These are
 * four numbered sets (line, progressIv, progressStatusTv and progressTv, each numbered 1 to 4)
 * plus one SpringProgressView. inflate builds the tree and passes its root to bind. bind looks up
 * every child by id in a fixed order and constructs the holder only once all seventeen are found,
 * so every public field is non-null. The first missing child stops the lookup and raises an
 * exception naming it; children after it are never checked.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;
import com.talrevia.voice.view.SpringProgressView;

public final class ViewTaskProgressbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final ImageView progressIv1;

  @NonNull
  public final ImageView progressIv2;

  @NonNull
  public final ImageView progressIv3;

  @NonNull
  public final ImageView progressIv4;

  @NonNull
  public final TextView progressStatusTv1;

  @NonNull
  public final TextView progressStatusTv2;

  @NonNull
  public final TextView progressStatusTv3;

  @NonNull
  public final TextView progressStatusTv4;

  @NonNull
  public final TextView progressTv01;

  @NonNull
  public final TextView progressTv02;

  @NonNull
  public final TextView progressTv03;

  @NonNull
  public final TextView progressTv04;

  /**
   * The view with id spring_progress must be a SpringProgressView. The lookup result is assigned
   * to that type, so any other view class throws ClassCastException in bind.
   */
  @NonNull
  public final SpringProgressView springProgress;

  /**
   * Private and taking all seventeen children, so an instance exists only after bind has verified
   * each one. Argument order must match this parameter list exactly: many parameters share a type,
   * so swapping two would compile and silently bind the wrong views.
   */
  private ViewTaskProgressbarBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout line3, @NonNull LinearLayout line4,
      @NonNull ImageView progressIv1, @NonNull ImageView progressIv2,
      @NonNull ImageView progressIv3, @NonNull ImageView progressIv4,
      @NonNull TextView progressStatusTv1, @NonNull TextView progressStatusTv2,
      @NonNull TextView progressStatusTv3, @NonNull TextView progressStatusTv4,
      @NonNull TextView progressTv01, @NonNull TextView progressTv02,
      @NonNull TextView progressTv03, @NonNull TextView progressTv04,
      @NonNull SpringProgressView springProgress) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.progressIv1 = progressIv1;
    this.progressIv2 = progressIv2;
    this.progressIv3 = progressIv3;
    this.progressIv4 = progressIv4;
    this.progressStatusTv1 = progressStatusTv1;
    this.progressStatusTv2 = progressStatusTv2;
    this.progressStatusTv3 = progressStatusTv3;
    this.progressStatusTv4 = progressStatusTv4;
    this.progressTv01 = progressTv01;
    this.progressTv02 = progressTv02;
    this.progressTv03 = progressTv03;
    this.progressTv04 = progressTv04;
    this.springProgress = springProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's own FrameLayout, not parent. When attachToParent
    // is true, root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.view_task_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskProgressbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and each break exits with id holding the failed lookup. For
    // example, if line1 through progress_iv2 are found but progress_iv3 is missing, id equals
    // R.id.progress_iv3, the message names it, and the remaining ten ids are never searched.
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.progress_iv1;
      ImageView progressIv1 = ViewBindings.findChildViewById(rootView, id);
      if (progressIv1 == null) {
        break missingId;
      }

      id = R.id.progress_iv2;
      ImageView progressIv2 = ViewBindings.findChildViewById(rootView, id);
      if (progressIv2 == null) {
        break missingId;
      }

      id = R.id.progress_iv3;
      ImageView progressIv3 = ViewBindings.findChildViewById(rootView, id);
      if (progressIv3 == null) {
        break missingId;
      }

      id = R.id.progress_iv4;
      ImageView progressIv4 = ViewBindings.findChildViewById(rootView, id);
      if (progressIv4 == null) {
        break missingId;
      }

      // progressStatusTv and progressTv views are all TextViews, so only the id tells them apart;
      // a wrong id here would bind another text view without any error.
      id = R.id.progress_status_tv1;
      TextView progressStatusTv1 = ViewBindings.findChildViewById(rootView, id);
      if (progressStatusTv1 == null) {
        break missingId;
      }

      id = R.id.progress_status_tv2;
      TextView progressStatusTv2 = ViewBindings.findChildViewById(rootView, id);
      if (progressStatusTv2 == null) {
        break missingId;
      }

      id = R.id.progress_status_tv3;
      TextView progressStatusTv3 = ViewBindings.findChildViewById(rootView, id);
      if (progressStatusTv3 == null) {
        break missingId;
      }

      id = R.id.progress_status_tv4;
      TextView progressStatusTv4 = ViewBindings.findChildViewById(rootView, id);
      if (progressStatusTv4 == null) {
        break missingId;
      }

      id = R.id.progress_tv01;
      TextView progressTv01 = ViewBindings.findChildViewById(rootView, id);
      if (progressTv01 == null) {
        break missingId;
      }

      id = R.id.progress_tv02;
      TextView progressTv02 = ViewBindings.findChildViewById(rootView, id);
      if (progressTv02 == null) {
        break missingId;
      }

      id = R.id.progress_tv03;
      TextView progressTv03 = ViewBindings.findChildViewById(rootView, id);
      if (progressTv03 == null) {
        break missingId;
      }

      id = R.id.progress_tv04;
      TextView progressTv04 = ViewBindings.findChildViewById(rootView, id);
      if (progressTv04 == null) {
        break missingId;
      }

      // Looked up last, so its absence is reported only when all sixteen earlier views are
      // present.
      id = R.id.spring_progress;
      SpringProgressView springProgress = ViewBindings.findChildViewById(rootView, id);
      if (springProgress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new ViewTaskProgressbarBinding((FrameLayout) rootView, line1, line2, line3, line4,
          progressIv1, progressIv2, progressIv3, progressIv4, progressStatusTv1, progressStatusTv2,
          progressStatusTv3, progressStatusTv4, progressTv01, progressTv02, progressTv03,
          progressTv04, springProgress);
    }
    // getResourceName gives the full name of the id left by the failing lookup, so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
