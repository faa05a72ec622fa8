/*
 * Binds the views of a collection screen under a FrameLayout root: a login button, a re-request
 * button, a RecyclerView, a size label, a progress bar and a refresh container. Callers either
 * inflate R.layout.fragment_collection through one of the two inflate overloads or pass an
 * existing tree to bind. Both paths meet in bind, which requires all six views and returns one
 * holder whose final fields never change afterwards.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevia.voice.R;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button fragmentCollectionLoginBtn;

  @NonNull
  public final Button fragmentCollectionReRequestBtn;

  @NonNull
  public final RecyclerView fragmentCollectionRecyclerView;

  @NonNull
  public final TextView fragmentCollectionVoicePackageSizeTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check there.
   */
  private FragmentCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull Button fragmentCollectionLoginBtn, @NonNull Button fragmentCollectionReRequestBtn,
      @NonNull RecyclerView fragmentCollectionRecyclerView,
      @NonNull TextView fragmentCollectionVoicePackageSizeTv, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fragmentCollectionLoginBtn = fragmentCollectionLoginBtn;
    this.fragmentCollectionReRequestBtn = fragmentCollectionReRequestBtn;
    this.fragmentCollectionRecyclerView = fragmentCollectionRecyclerView;
    this.fragmentCollectionVoicePackageSizeTv = fragmentCollectionVoicePackageSizeTv;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during this call. With attachToParent true
    // and a null parent, the addView call below would throw.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the view is missing.
    int id;
    // Lookups run in field order, and the first null ends the block, so later views are never
    // searched.
    missingId: {
      id = R.id.fragment_collection_login_btn;
      Button fragmentCollectionLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCollectionLoginBtn == null) {
        break missingId;
      }

      id = R.id.fragment_collection_reRequestBtn;
      Button fragmentCollectionReRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCollectionReRequestBtn == null) {
        break missingId;
      }

      id = R.id.fragment_collection_recyclerView;
      RecyclerView fragmentCollectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCollectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_collection_voicePackageSize_tv;
      TextView fragmentCollectionVoicePackageSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCollectionVoicePackageSizeTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // refresh_layout also appears in FragmentHomeVoicepackageListBinding, but each bind searches
      // only below its own root, so the two never collide.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException even when all six
      // children exist.
      return new FragmentCollectionBinding((FrameLayout) rootView, fragmentCollectionLoginBtn,
          fragmentCollectionReRequestBtn, fragmentCollectionRecyclerView,
          fragmentCollectionVoicePackageSizeTv, progressBar, refreshLayout);
    }
    // For example, with every view present except progress_bar, id equals R.id.progress_bar,
    // refresh_layout is never searched, and the message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
