/*
 * Gives typed access to a search results layout rooted at a LinearLayout, holding a RecyclerView,
 * a SmartRefreshLayout and two TextViews. The inflate overloads build the views from the layout
 * resource and pass the root to bind. bind looks the four children up by id and builds the holder
 * only when all of them are found; the first one missing ends bind with an exception.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevia.voice.R;

public final class FragmentSearchContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentSearchResultContentRv;

  @NonNull
  public final TextView fragmentSearchResultContentSize;

  /**
   * Typed as the refresh container from the imported library; a view under refresh_layout of
   * another class would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtContent;

  private FragmentSearchContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentSearchResultContentRv,
      @NonNull TextView fragmentSearchResultContentSize,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.fragmentSearchResultContentRv = fragmentSearchResultContentRv;
    this.fragmentSearchResultContentSize = fragmentSearchResultContentSize;
    this.refreshLayout = refreshLayout;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens below when the flag is true, which needs a
    // non-null parent, and a given parent always supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup searches all descendants of rootView, so views nested inside other bound views
    // are still found. The break fires only when an id is absent from the whole subtree.
    missingId: {
      id = R.id.fragment_search_result_content_rv;
      RecyclerView fragmentSearchResultContentRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchResultContentRv == null) {
        break missingId;
      }

      id = R.id.fragment_search_result_content_size;
      TextView fragmentSearchResultContentSize = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchResultContentSize == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new FragmentSearchContentBinding((LinearLayout) rootView, fragmentSearchResultContentRv,
          fragmentSearchResultContentSize, refreshLayout, txtContent);
    }
    // The message names the resource, for example com.talrevia.voice:id/refresh_layout when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
