/*
 * Binds R.layout.float_window_fav_list_file_item, which has a LinearLayout root holding two
 * TextViews found by id. Both inflate overloads route the unattached root to bind. bind looks up
 * floatWindowVoiceFileItemNo first and floatWindowVoiceFileItemTitle second, and builds the
 * instance only when both resolve. A missing view ends in a NullPointerException naming its
 * resource.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FloatWindowFavListFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView floatWindowVoiceFileItemNo;

  @NonNull
  public final TextView floatWindowVoiceFileItemTitle;

  private FloatWindowFavListFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView floatWindowVoiceFileItemNo,
      @NonNull TextView floatWindowVoiceFileItemTitle) {
    this.rootView = rootView;
    this.floatWindowVoiceFileItemNo = floatWindowVoiceFileItemNo;
    this.floatWindowVoiceFileItemTitle = floatWindowVoiceFileItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowFavListFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowFavListFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root rather than parent, as bind requires.
    View root = inflater.inflate(R.layout.float_window_fav_list_file_item, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowFavListFileItemBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, reported if that view is missing.
    int id;
    // Lookups run in order and stop at the first null. For example, when the first TextView is
    // absent, id stays R.id.float_window_voice_file_item_no and the title is never searched.
    missingId: {
      id = R.id.float_window_voice_file_item_no;
      TextView floatWindowVoiceFileItemNo = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowVoiceFileItemNo == null) {
        break missingId;
      }

      id = R.id.float_window_voice_file_item_title;
      TextView floatWindowVoiceFileItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowVoiceFileItemTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children were found.
      return new FloatWindowFavListFileItemBinding((LinearLayout) rootView,
          floatWindowVoiceFileItemNo, floatWindowVoiceFileItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
