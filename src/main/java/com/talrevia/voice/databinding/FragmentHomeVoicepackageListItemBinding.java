/*
 * Typed holder for one voice package row: an image, a title, a size label and a file count label
 * under a LinearLayout root. Each inflate overload builds
 * R.layout.fragment_home_voicepackage_list_item and passes the root to bind. bind resolves the
 * four views in a fixed order and either builds the holder or throws, naming the first missing id.
 * Three fields are TextViews, so each must be read through its own name.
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

public final class FragmentHomeVoicepackageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voicePackageFileCount;

  @NonNull
  public final ImageView voicePackageItemImage;

  @NonNull
  public final TextView voicePackageItemSize;

  @NonNull
  public final TextView voicePackageItemTitle;

  /**
   * Private, and bind is the only caller, so every field is non-null once an instance exists.
   */
  private FragmentHomeVoicepackageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView voicePackageFileCount, @NonNull ImageView voicePackageItemImage,
      @NonNull TextView voicePackageItemSize, @NonNull TextView voicePackageItemTitle) {
    this.rootView = rootView;
    this.voicePackageFileCount = voicePackageFileCount;
    this.voicePackageItemImage = voicePackageItemImage;
    this.voicePackageItemSize = voicePackageItemSize;
    this.voicePackageItemTitle = voicePackageItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVoicepackageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVoicepackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params during inflation. Adding the root to it is left to
    // attachToParent below, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home_voicepackage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVoicepackageListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the view is missing.
    int id;
    // The lookup order is file count, image, size, title, so a row missing several views reports
    // only the first in that order.
    missingId: {
      id = R.id.voice_package_file_count;
      TextView voicePackageFileCount = ViewBindings.findChildViewById(rootView, id);
      if (voicePackageFileCount == null) {
        break missingId;
      }

      id = R.id.voice_package_item_image;
      ImageView voicePackageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (voicePackageItemImage == null) {
        break missingId;
      }

      id = R.id.voice_package_item_size;
      TextView voicePackageItemSize = ViewBindings.findChildViewById(rootView, id);
      if (voicePackageItemSize == null) {
        break missingId;
      }

      id = R.id.voice_package_item_title;
      TextView voicePackageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (voicePackageItemTitle == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root with all four children present throws
      // ClassCastException instead of the missing-id error.
      return new FragmentHomeVoicepackageListItemBinding((LinearLayout) rootView,
          voicePackageFileCount, voicePackageItemImage, voicePackageItemSize, voicePackageItemTitle);
    }
    // For example, if the row has no voice_package_item_size, id is R.id.voice_package_item_size
    // here and the title lookup never runs. The thrown NullPointerException message then carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
