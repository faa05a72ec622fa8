/*
 * Wraps the dialog_send_to_delay_btn layout so callers get its LinearLayout root and six Button
 * children as typed fields instead of doing their own id lookups. Either inflate overload creates
 * the view tree and hands it to bind. bind can also be called directly on a view inflated
 * elsewhere; it resolves every child or throws. All fields are final, so a binding stays tied to
 * one view tree, and inflating again needs a new binding.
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

public final class DialogSendToDelayBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button digSentToBtnDelay10s;

  @NonNull
  public final Button digSentToBtnDelay2s;

  @NonNull
  public final Button digSentToBtnDelay4s;

  @NonNull
  public final Button digSentToBtnDelay6s;

  @NonNull
  public final Button digSentToBtnDelay8s;

  @NonNull
  public final Button digSentToBtnDelayNo;

  private DialogSendToDelayBtnBinding(@NonNull LinearLayout rootView,
      @NonNull Button digSentToBtnDelay10s, @NonNull Button digSentToBtnDelay2s,
      @NonNull Button digSentToBtnDelay4s, @NonNull Button digSentToBtnDelay6s,
      @NonNull Button digSentToBtnDelay8s, @NonNull Button digSentToBtnDelayNo) {
    this.rootView = rootView;
    this.digSentToBtnDelay10s = digSentToBtnDelay10s;
    this.digSentToBtnDelay2s = digSentToBtnDelay2s;
    this.digSentToBtnDelay4s = digSentToBtnDelay4s;
    this.digSentToBtnDelay6s = digSentToBtnDelay6s;
    this.digSentToBtnDelay8s = digSentToBtnDelay8s;
    this.digSentToBtnDelayNo = digSentToBtnDelayNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendToDelayBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendToDelayBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, which keeps the return value the inflated root rather
    // than the parent. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_send_to_delay_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendToDelayBtnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // was not found, and the code after the block uses it for the message. Lookups run in the
    // order 10s, 2s, 4s, 6s, 8s, no. For example, if both the 2s and no buttons are absent, only
    // the 2s id is reported and the later lookups never run.
    missingId: {
      id = R.id.dig_sent_to_btn_delay_10s;
      Button digSentToBtnDelay10s = ViewBindings.findChildViewById(rootView, id);
      if (digSentToBtnDelay10s == null) {
        break missingId;
      }

      id = R.id.dig_sent_to_btn_delay_2s;
      Button digSentToBtnDelay2s = ViewBindings.findChildViewById(rootView, id);
      if (digSentToBtnDelay2s == null) {
        break missingId;
      }

      id = R.id.dig_sent_to_btn_delay_4s;
      Button digSentToBtnDelay4s = ViewBindings.findChildViewById(rootView, id);
      if (digSentToBtnDelay4s == null) {
        break missingId;
      }

      id = R.id.dig_sent_to_btn_delay_6s;
      Button digSentToBtnDelay6s = ViewBindings.findChildViewById(rootView, id);
      if (digSentToBtnDelay6s == null) {
        break missingId;
      }

      id = R.id.dig_sent_to_btn_delay_8s;
      Button digSentToBtnDelay8s = ViewBindings.findChildViewById(rootView, id);
      if (digSentToBtnDelay8s == null) {
        break missingId;
      }

      id = R.id.dig_sent_to_btn_delay_no;
      Button digSentToBtnDelayNo = ViewBindings.findChildViewById(rootView, id);
      if (digSentToBtnDelayNo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast assumes the layout's root is
      // a LinearLayout; any other root type throws ClassCastException here.
      return new DialogSendToDelayBtnBinding((LinearLayout) rootView, digSentToBtnDelay10s,
          digSentToBtnDelay2s, digSentToBtnDelay4s, digSentToBtnDelay6s, digSentToBtnDelay8s,
          digSentToBtnDelayNo);
    }
    // getResourceName turns the int id into its full resource name, so the exception names the
    // missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
