/*
 * Gives typed access to one search result row rooted at a LinearLayout, with an ImageView and
 * three TextViews. Inflating and binding an existing view both end in bind. bind finds the four
 * children by id in field order and constructs the holder only if every lookup succeeds; otherwise
 * it throws with the first missing id. The fields are final and set only by the private
 * constructor.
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

public final class FragmentSearchContentListItemBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot. bind casts whatever view it is given to LinearLayout,
   * so another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchContentFileCount;

  @NonNull
  public final ImageView searchContentItemImage;

  @NonNull
  public final TextView searchContentItemSize;

  @NonNull
  public final TextView searchContentItemTitle;

  private FragmentSearchContentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchContentFileCount, @NonNull ImageView searchContentItemImage,
      @NonNull TextView searchContentItemSize, @NonNull TextView searchContentItemTitle) {
    this.rootView = rootView;
    this.searchContentFileCount = searchContentFileCount;
    this.searchContentItemImage = searchContentItemImage;
    this.searchContentItemSize = searchContentItemSize;
    this.searchContentItemTitle = searchContentItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no layout params from a container; the three-argument form
    // supplies them when given one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching depends only on attachToParent; a true flag needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_search_content_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchContentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id holding its id. When search_content_item_image is the
    // first one absent, the later size and title checks are skipped and the message names
    // search_content_item_image.
    missingId: {
      id = R.id.search_content_file_count;
      TextView searchContentFileCount = ViewBindings.findChildViewById(rootView, id);
      if (searchContentFileCount == null) {
        break missingId;
      }

      id = R.id.search_content_item_image;
      ImageView searchContentItemImage = ViewBindings.findChildViewById(rootView, id);
      if (searchContentItemImage == null) {
        break missingId;
      }

      id = R.id.search_content_item_size;
      TextView searchContentItemSize = ViewBindings.findChildViewById(rootView, id);
      if (searchContentItemSize == null) {
        break missingId;
      }

      id = R.id.search_content_item_title;
      TextView searchContentItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchContentItemTitle == null) {
        break missingId;
      }

      return new FragmentSearchContentListItemBinding((LinearLayout) rootView,
          searchContentFileCount, searchContentItemImage, searchContentItemSize,
          searchContentItemTitle);
    }
    // An absent title view, for example, gives "Missing required view with ID:
    // com.talrevia.voice:id/search_content_item_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
