/*
 * Binds the item_page_title_layout header, whose root is a LinearLayout. inflate creates the tree
 * and calls bind, which checks four child ids in order: back_layout, page_name_tv, rlHead and
 * top_right_btn. bind reuses the root for llHeader rather than looking it up. Every field is set
 * once, and a missing child raises a NullPointerException naming its id.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ItemPageTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Refers to the same object as rootView, so getRoot() and llHeader are interchangeable.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView pageNameTv;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final Button topRightBtn;

  private ItemPageTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout llHeader,
      @NonNull TextView pageNameTv, @NonNull RelativeLayout rlHead, @NonNull Button topRightBtn) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.llHeader = llHeader;
    this.pageNameTv = pageNameTv;
    this.rlHead = rlHead;
    this.topRightBtn = topRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this layout's root. parent, if
    // given, only supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_page_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // The header is the root layout itself.
      LinearLayout llHeader = (LinearLayout) rootView;

      // The header step above sets no id, so it can never be the one reported as missing, and its
      // cast throws ClassCastException if the root is not a LinearLayout.
      id = R.id.page_name_tv;
      TextView pageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pageNameTv == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.top_right_btn;
      Button topRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (topRightBtn == null) {
        break missingId;
      }

      return new ItemPageTitleLayoutBinding((LinearLayout) rootView, backLayout, llHeader,
          pageNameTv, rlHead, topRightBtn);
    }
    // Example: a tree lacking only top_right_btn passes the first three lookups and reaches here
    // with id equal to R.id.top_right_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
