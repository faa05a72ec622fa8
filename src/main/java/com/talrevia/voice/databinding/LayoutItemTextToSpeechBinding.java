/*
 * Wraps a list item layout whose LinearLayout root holds an icon image, a second image view and a
 * name text view. The root is returned by getRoot and also exposed as the public llItemRoot field,
 * so both refer to the same view. Both inflate overloads end in bind, which resolves the three
 * children in order and throws at the first one missing.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class LayoutItemTextToSpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final ImageView ivItemMask;

  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final AppCompatTextView tvItemName;

  private LayoutItemTextToSpeechBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemIcon, @NonNull ImageView ivItemMask,
      @NonNull LinearLayout llItemRoot, @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.ivItemMask = ivItemMask;
    // llItemRoot receives the same object as rootView, because bind passes the root twice.
    this.llItemRoot = llItemRoot;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTextToSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTextToSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.layout_item_text_to_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTextToSpeechBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_item_icon resolves but iv_item_mask does not, id still holds iv_item_mask on exit, so
    // the exception names it and tv_item_name is never searched.
    missingId: {
      id = R.id.iv_item_icon;
      AppCompatImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_mask;
      ImageView ivItemMask = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMask == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because the child lookup searches only
      // below the root; id is not changed, so a later failure still reports tv_item_name.
      LinearLayout llItemRoot = (LinearLayout) rootView;

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // here.
      return new LayoutItemTextToSpeechBinding((LinearLayout) rootView, ivItemIcon, ivItemMask,
          llItemRoot, tvItemName);
    }
    // Turns the failing id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
