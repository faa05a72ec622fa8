/*
 * Wraps float_window_layout, a LinearLayout containing a title row with two buttons and two text
 * views, plus a FrameLayout that serves as a content container. inflate builds the tree and passes
 * its root to bind. bind resolves all six views by ID in a fixed order and stops at the first one
 * it cannot find, throwing a NullPointerException that names that ID. A returned binding therefore
 * always has every field set, and callers reach the views through the public final fields.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FloatWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final FrameLayout flFloatContent;

  @NonNull
  public final Button floatHideBtn;

  @NonNull
  public final RelativeLayout llFloatTitle;

  @NonNull
  public final TextView tvFloatDelayTxt;

  @NonNull
  public final TextView tvFloatTitle;

  private FloatWindowLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull FrameLayout flFloatContent, @NonNull Button floatHideBtn,
      @NonNull RelativeLayout llFloatTitle, @NonNull TextView tvFloatDelayTxt,
      @NonNull TextView tvFloatTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.flFloatContent = flFloatContent;
    this.floatHideBtn = floatHideBtn;
    this.llFloatTitle = llFloatTitle;
    this.tvFloatDelayTxt = tvFloatDelayTxt;
    this.tvFloatTitle = tvFloatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; use the three-argument form to
    // size it against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to derive layout params for the root; the false flag keeps inflation
    // from attaching it.
    View root = inflater.inflate(R.layout.float_window_layout, parent, false);
    // When attaching is requested, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      // The six lookups run in this order: back_btn, fl_float_content, float_hide_btn,
      // ll_float_title, tv_float_delay_txt, tv_float_title. Only the first missing view is ever
      // reported.
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fl_float_content;
      FrameLayout flFloatContent = ViewBindings.findChildViewById(rootView, id);
      if (flFloatContent == null) {
        break missingId;
      }

      id = R.id.float_hide_btn;
      Button floatHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatHideBtn == null) {
        break missingId;
      }

      id = R.id.ll_float_title;
      // The title row is a RelativeLayout child; changing its type in the layout without changing
      // this field makes the lookup's assignment fail at runtime.
      RelativeLayout llFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFloatTitle == null) {
        break missingId;
      }

      id = R.id.tv_float_delay_txt;
      TextView tvFloatDelayTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatDelayTxt == null) {
        break missingId;
      }

      id = R.id.tv_float_title;
      TextView tvFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTitle == null) {
        break missingId;
      }

      // All six views were found at this point; the root itself must be a LinearLayout for the
      // cast to succeed.
      return new FloatWindowLayoutBinding((LinearLayout) rootView, backBtn, flFloatContent,
          floatHideBtn, llFloatTitle, tvFloatDelayTxt, tvFloatTitle);
    }
    // For example, if only tv_float_title is absent, the first five checks pass and the message
    // names tv_float_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
