package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

/**
 * Generated class from view com.talrevia.voice:layout/activity_report. Prefer using the binding class
 * with static inflate methods such as {@code inflate} and {@code bind}.
 * 
 * <p>Provides direct access to all views inside the layout with an id. It is null-safe and
 * does not rely on reflection based utilities.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView contact;

  @NonNull
  public final AppCompatEditText etInputNumber;

  @NonNull
  public final AppCompatEditText etInputText;

  @NonNull
  public final Button feedbackCommit;

  @NonNull
  public final RecyclerView rlvImage;

  /**
   * Private so that bind is the only way in, and bind passes only views it has already checked for
   * null, so every public field is non-null.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull TextView contact, @NonNull AppCompatEditText etInputNumber,
      @NonNull AppCompatEditText etInputText, @NonNull Button feedbackCommit,
      @NonNull RecyclerView rlvImage) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contact = contact;
    this.etInputNumber = etInputNumber;
    this.etInputText = etInputText;
    this.feedbackCommit = feedbackCommit;
    this.rlvImage = rlvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params for it; attaching is done by
    // hand below, never by the inflater.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // If this flag is true and the parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in a fixed order from back_btn to rlv_image, so when several views are
    // absent only the first one is named.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.et_input_number;
      AppCompatEditText etInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      AppCompatEditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.feedback_commit;
      Button feedbackCommit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCommit == null) {
        break missingId;
      }

      id = R.id.rlv_image;
      RecyclerView rlvImage = ViewBindings.findChildViewById(rootView, id);
      if (rlvImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a view of any other type
      // throws ClassCastException here.
      return new ActivityReportBinding((LinearLayout) rootView, backBtn, contact, etInputNumber,
          etInputText, feedbackCommit, rlvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, with a message such as "Missing required
    // view with ID: com.talrevia.voice:id/contact".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
