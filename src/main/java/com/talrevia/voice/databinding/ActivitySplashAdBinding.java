package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

/**
 * Generated class from view com.talrevia.voice:layout/activity_splash_ad. Prefer using the binding
 * class with static inflate methods such as {@code inflate} and {@code bind}.
 * 
 * <p>Provides direct access to all views inside the layout with an id. It is null-safe and
 * does not rely on reflection based utilities.
 */
public final class ActivitySplashAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout splashDefaultFf;

  @NonNull
  public final FrameLayout splashPicContainer;

  /**
   * Private; bind is the only caller and passes both containers only after their null checks.
   */
  private ActivitySplashAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout splashDefaultFf, @NonNull FrameLayout splashPicContainer) {
    this.rootView = rootView;
    this.splashDefaultFf = splashDefaultFf;
    this.splashPicContainer = splashPicContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    // If this flag is true and the parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // splash_default_ff is checked before splash_pic_container, so if both are absent only the
    // first is named.
    missingId: {
      id = R.id.splash_default_ff;
      FrameLayout splashDefaultFf = ViewBindings.findChildViewById(rootView, id);
      if (splashDefaultFf == null) {
        break missingId;
      }

      id = R.id.splash_pic_container;
      FrameLayout splashPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashPicContainer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other view type throws ClassCastException.
      return new ActivitySplashAdBinding((RelativeLayout) rootView, splashDefaultFf,
          splashPicContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
