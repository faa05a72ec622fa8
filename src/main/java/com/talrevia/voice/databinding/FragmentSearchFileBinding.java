/*
 * Binds the search-result file layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and two TextViews. Both inflate overloads build the view tree and pass it to
 * bind, which looks up every child by id. An instance is built only once all four are found, so
 * every public field is non-null on a returned binding; otherwise bind throws naming the first
 * missing id.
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

public final class FragmentSearchFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentSearchResultFileRv;

  @NonNull
  public final TextView fragmentSearchResultFileSize;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtFile;

  private FragmentSearchFileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentSearchResultFileRv,
      @NonNull TextView fragmentSearchResultFileSize, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView txtFile) {
    this.rootView = rootView;
    this.fragmentSearchResultFileRv = fragmentSearchResultFileRv;
    this.fragmentSearchResultFileSize = fragmentSearchResultFileSize;
    this.refreshLayout = refreshLayout;
    this.txtFile = txtFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container generates LayoutParams for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching is kept out of the inflater so
    // the returned view is the layout root, not the parent. It is added by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.fragment_search_result_file_rv;
      RecyclerView fragmentSearchResultFileRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchResultFileRv == null) {
        break missingId;
      }

      id = R.id.fragment_search_result_file_size;
      TextView fragmentSearchResultFileSize = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchResultFileSize == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_file;
      TextView txtFile = ViewBindings.findChildViewById(rootView, id);
      if (txtFile == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root; any other view type throws
      // ClassCastException.
      return new FragmentSearchFileBinding((LinearLayout) rootView, fragmentSearchResultFileRv,
          fragmentSearchResultFileSize, refreshLayout, txtFile);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example one ending in refresh_layout when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
