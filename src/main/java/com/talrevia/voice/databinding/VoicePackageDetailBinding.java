/*
 * Wraps the voice_package_detail layout, whose root must be a LinearLayout, and exposes its one
 * required Button; inflate builds the tree and bind checks that the button exists before the
 * private constructor stores it.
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

public final class VoicePackageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button voicePackageDetailBackBtn;

  /**
   * Private; only bind calls it, after the button lookup has succeeded.
   */
  private VoicePackageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button voicePackageDetailBackBtn) {
    this.rootView = rootView;
    this.voicePackageDetailBackBtn = voicePackageDetailBackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own root; attaching, which needs a
    // non-null parent, happens below.
    View root = inflater.inflate(R.layout.voice_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePackageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voice_package_detail_back_btn;
      Button voicePackageDetailBackBtn = ViewBindings.findChildViewById(rootView, id);
      // A missing button breaks out with id still holding its resource id, which becomes the name
      // in the message below.
      if (voicePackageDetailBackBtn == null) {
        break missingId;
      }

      return new VoicePackageDetailBinding((LinearLayout) rootView, voicePackageDetailBackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
