/*
 * Gives typed access to a header item variant holding two images, an icon and a bottom view, under
 * a LinearLayout root. Both inflate overloads inflate
 * R.layout.fragment_home_category_head_item_text and end in bind. bind can also wrap a tree
 * inflated elsewhere, and it either returns a holder with both views or throws.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FragmentHomeCategoryHeadItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryBottomView;

  @NonNull
  public final ImageView ivIcon;

  private FragmentHomeCategoryHeadItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryBottomView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCategoryHeadItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCategoryHeadItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. attachToParent adds it to parent afterwards and therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_category_head_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCategoryHeadItemTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the view is missing.
    int id;
    // The two lookups run in order, category_bottom_view then iv_icon. If both are missing, only
    // category_bottom_view is reported.
    missingId: {
      id = R.id.category_bottom_view;
      ImageView categoryBottomView = ViewBindings.findChildViewById(rootView, id);
      if (categoryBottomView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new FragmentHomeCategoryHeadItemTextBinding((LinearLayout) rootView,
          categoryBottomView, ivIcon);
    }
    // getResourceName expands the failing id into its full resource name, so the message
    // identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
