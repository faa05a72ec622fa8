/*
 * Binds the first-install guide layout, with its background image, next text view and video view,
 * to typed fields, so callers avoid repeated findViewById calls. Either inflate overload builds a
 * fresh tree and passes its root to bind, and bind also accepts a tree that already exists. Field
 * lookups happen once, in bind, and every field is final after construction. The root view is
 * stored twice: as rootView and as prlFirstBg.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class ActivityGuidFirstInstallBinding implements ViewBinding {
  /**
   * Typed as the layout's top element, so getRoot returns it without a cast and callers can pass
   * it straight to setContentView.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivAlterBg;

  @NonNull
  public final TextView ivNext;

  @NonNull
  public final PercentRelativeLayout prlFirstBg;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityGuidFirstInstallBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivAlterBg, @NonNull TextView ivNext,
      @NonNull PercentRelativeLayout prlFirstBg, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivAlterBg = ivAlterBg;
    this.ivNext = ivNext;
    this.prlFirstBg = prlFirstBg;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidFirstInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidFirstInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs, while
    // parent still supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_guid_first_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidFirstInstallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_alter_bg;
      ImageView ivAlterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAlterBg == null) {
        break missingId;
      }

      id = R.id.iv_next;
      TextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The child search skips the root itself, so the root is reused here instead of looked up; a
      // root that is not a PercentRelativeLayout throws ClassCastException.
      PercentRelativeLayout prlFirstBg = (PercentRelativeLayout) rootView;

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityGuidFirstInstallBinding((PercentRelativeLayout) rootView, ivAlterBg,
          ivNext, prlFirstBg, videoView);
    }
    // id still holds the ID whose lookup failed, because each step sets id before searching;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
