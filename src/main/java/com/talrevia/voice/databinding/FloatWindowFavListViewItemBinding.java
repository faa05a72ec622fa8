/*
 * Wraps the float_window_fav_list_view_item layout, a LinearLayout holding two text views for a
 * file count and an item title. inflate creates the tree and passes its root to bind, which
 * resolves both text views by ID in a fixed order. A missing view makes bind throw a
 * NullPointerException that names the missing ID, so a successful bind guarantees both fields are
 * set.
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

public final class FloatWindowFavListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView floatWindowVoicePackageFileCount;

  @NonNull
  public final TextView floatWindowVoicePackageItemTitle;

  private FloatWindowFavListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView floatWindowVoicePackageFileCount,
      @NonNull TextView floatWindowVoicePackageItemTitle) {
    this.rootView = rootView;
    this.floatWindowVoicePackageFileCount = floatWindowVoicePackageFileCount;
    this.floatWindowVoicePackageItemTitle = floatWindowVoicePackageItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowFavListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item root with no container layout params; a caller adding it to a list
    // usually needs the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowFavListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes resolve against it, while the false
    // flag leaves the actual attaching to the explicit check below.
    View root = inflater.inflate(R.layout.float_window_fav_list_view_item, parent, false);
    // A true flag with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowFavListViewItemBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it is tried, so the error path below reports exactly
    // the view that failed.
    int id;
    missingId: {
      id = R.id.float_window_voice_package_file_count;
      TextView floatWindowVoicePackageFileCount = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowVoicePackageFileCount == null) {
        break missingId;
      }

      id = R.id.float_window_voice_package_item_title;
      TextView floatWindowVoicePackageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowVoicePackageItemTitle == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root itself must be a LinearLayout for this cast to pass.
      return new FloatWindowFavListViewItemBinding((LinearLayout) rootView,
          floatWindowVoicePackageFileCount, floatWindowVoicePackageItemTitle);
    }
    // The file count is checked first, so when both views are gone only its ID appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
