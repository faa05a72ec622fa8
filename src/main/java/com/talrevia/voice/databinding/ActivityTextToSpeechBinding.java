/*
 * Binds the activity_text_to_speech layout to typed references. inflate builds the view tree, adds
 * it to a parent only when asked, and hands the root to bind. bind looks up five required child
 * views by id and either returns a binding holding them with the root, or throws naming the first
 * view it could not find. Every field is set once in the private constructor, which only bind
 * calls.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.talrevia.voice.R;

public final class ActivityTextToSpeechBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout; getRoot returns it so the caller can install
   * or attach the whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final RecyclerView rlvStyle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInputCount;

  private ActivityTextToSpeechBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCreate, @NonNull AppCompatEditText etInput,
      @NonNull RecyclerView rlvStyle, @NonNull TitleBar titleBar,
      @NonNull TextView tvInputCount) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etInput = etInput;
    this.rlvStyle = rlvStyle;
    this.titleBar = titleBar;
    this.tvInputCount = tvInputCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextToSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextToSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // returned view as the inflated root rather than the parent, which bind needs; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_text_to_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextToSpeechBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // The lookups run in field order and stop at the first null. If btn_create is found but
    // et_input is not, id still holds R.id.et_input, the exception names that view, and the later
    // views are not checked.
    missingId: {
      id = R.id.btn_create;
      AppCompatButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rlv_style;
      RecyclerView rlvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlvStyle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTextToSpeechBinding((RelativeLayout) rootView, btnCreate, etInput,
          rlvStyle, titleBar, tvInputCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
