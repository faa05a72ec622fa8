/*
 * Binds R.layout.float_window_delay_time_item, which has a LinearLayout root with a TextView and
 * an ImageView found by id beneath it. bind looks them up in that order and constructs the
 * instance only when both are present. Otherwise it throws with the resource name of the one that
 * was missing.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FloatWindowDelayTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delayTimeItem;

  @NonNull
  public final ImageView delayTimeRightIv;

  private FloatWindowDelayTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delayTimeItem, @NonNull ImageView delayTimeRightIv) {
    this.rootView = rootView;
    this.delayTimeItem = delayTimeItem;
    this.delayTimeRightIv = delayTimeRightIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowDelayTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowDelayTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the root that bind needs; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.float_window_delay_time_item, parent, false);
    // Needs a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowDelayTimeItemBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, reported if that view is missing.
    int id;
    // Breaking out skips construction and lands on the throw. If delay_time_item is found but
    // delay_time_right_iv is not, id holds R.id.delay_time_right_iv at that point.
    missingId: {
      id = R.id.delay_time_item;
      TextView delayTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (delayTimeItem == null) {
        break missingId;
      }

      id = R.id.delay_time_right_iv;
      ImageView delayTimeRightIv = ViewBindings.findChildViewById(rootView, id);
      if (delayTimeRightIv == null) {
        break missingId;
      }

      return new FloatWindowDelayTimeItemBinding((LinearLayout) rootView, delayTimeItem,
          delayTimeRightIv);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
