/*
 * Gives typed access to the views of one list item layout whose root is a LinearLayout. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up five children by id and builds the holder only when all of them are found; otherwise it
 * throws, naming the first one missing. The private constructor sets every field once.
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

public final class FragmentHomeVoicepackageListItemNightBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast when they add the item to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, this is set from a lookup in bind that must not come back null,
   * so code holding a binding can use it without a null check.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView voicePackageItemImage;

  @NonNull
  public final TextView voicePackageItemTitle;

  @NonNull
  public final ImageView voicePackageItemTopPic;

  @NonNull
  public final TextView voicePlayCountTxt;

  private FragmentHomeVoicepackageListItemNightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCount, @NonNull ImageView voicePackageItemImage,
      @NonNull TextView voicePackageItemTitle, @NonNull ImageView voicePackageItemTopPic,
      @NonNull TextView voicePlayCountTxt) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.voicePackageItemImage = voicePackageItemImage;
    this.voicePackageItemTitle = voicePackageItemTitle;
    this.voicePackageItemTopPic = voicePackageItemTopPic;
    this.voicePlayCountTxt = voicePlayCountTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVoicepackageListItemNightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVoicepackageListItemNightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off here and done by hand below. A given parent still supplies
    // layout params to the root, and passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_home_voicepackage_list_item_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVoicepackageListItemNightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id on the view that was missing.
    // The steps run in field order: if both voice_package_item_title and voice_play_count_txt are
    // absent, the title is the one reported.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.voice_package_item_image;
      ImageView voicePackageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (voicePackageItemImage == null) {
        break missingId;
      }

      id = R.id.voice_package_item_title;
      TextView voicePackageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (voicePackageItemTitle == null) {
        break missingId;
      }

      id = R.id.voice_package_item_top_pic;
      ImageView voicePackageItemTopPic = ViewBindings.findChildViewById(rootView, id);
      if (voicePackageItemTopPic == null) {
        break missingId;
      }

      id = R.id.voice_play_count_txt;
      TextView voicePlayCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayCountTxt == null) {
        break missingId;
      }

      return new FragmentHomeVoicepackageListItemNightBinding((LinearLayout) rootView, tvCount,
          voicePackageItemImage, voicePackageItemTitle, voicePackageItemTopPic, voicePlayCountTxt);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.talrevia.voice:id/tv_count" if tv_count is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
