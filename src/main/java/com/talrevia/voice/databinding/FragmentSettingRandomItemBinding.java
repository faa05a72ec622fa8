/*
 * Binds an item layout with a LinearLayout root, one ImageView and one TextView. inflate produces
 * the tree and bind resolves both children by id. It returns an instance only when both are
 * present and otherwise throws with the missing id's name.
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

public final class FragmentSettingRandomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adName;

  private FragmentSettingRandomItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adImage, @NonNull TextView adName) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adName = adName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingRandomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container generates LayoutParams for the item's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingRandomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_random_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the item root, never the parent, because attachment was kept out of the
    // inflater call above.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingRandomItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_image;
      // If ad_image is missing, the block exits before ad_name is checked, so only the first
      // absent view is reported.
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentSettingRandomItemBinding((LinearLayout) rootView, adImage, adName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
