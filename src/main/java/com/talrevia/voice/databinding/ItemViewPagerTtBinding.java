/*
 * Wraps a pager item layout whose RelativeLayout root contains a round avatar image, two image
 * views, a LinearLayout and a FrameLayout. Both inflate overloads end in bind, which resolves the
 * children in a fixed order and stops at the first missing one with an exception that names it.
 * The root appears twice in the result, privately for getRoot and as the public rootView field,
 * and both refer to the same object.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemViewPagerTtBinding implements ViewBinding {
  /**
   * Holds the same view as the public rootView field; the trailing underscore keeps the two field
   * names apart.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final CircleImageView headIcon;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgThumb;

  /**
   * The same object that getRoot returns, exposed as a named field beside the child views.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout verticalIcon;

  @NonNull
  public final FrameLayout videoLayout;

  private ItemViewPagerTtBinding(@NonNull RelativeLayout rootView_,
      @NonNull CircleImageView headIcon, @NonNull ImageView imgPlay, @NonNull ImageView imgThumb,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout verticalIcon,
      @NonNull FrameLayout videoLayout) {
    this.rootView_ = rootView_;
    this.headIcon = headIcon;
    this.imgPlay = imgPlay;
    this.imgThumb = imgThumb;
    this.rootView = rootView;
    this.verticalIcon = verticalIcon;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemViewPagerTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_pager_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerTtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If head_icon and img_play resolve but img_thumb does not, id still holds img_thumb when the
    // block exits, so the exception names that view.
    missingId: {
      id = R.id.head_icon;
      CircleImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because the child lookup searches below
      // the root; no id is assigned, so a later failure still reports the id that was actually
      // missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.vertical_icon;
      LinearLayout verticalIcon = ViewBindings.findChildViewById(rootView, id);
      if (verticalIcon == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // rootView and rootLayout are the same view, passed once for the private root and once for
      // the public field.
      return new ItemViewPagerTtBinding((RelativeLayout) rootView, headIcon, imgPlay, imgThumb,
          rootLayout, verticalIcon, videoLayout);
    }
    // Converts the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
