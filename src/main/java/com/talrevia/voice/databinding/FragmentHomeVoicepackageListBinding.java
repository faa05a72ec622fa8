/*
 * Typed holder for a voice package list screen: a RecyclerView and a refresh container under a
 * LinearLayout root. Inflating R.layout.fragment_home_voicepackage_list through either inflate
 * overload leads to bind, which can also take a tree built elsewhere. bind requires both views and
 * returns a holder whose final fields never change.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevia.voice.R;

public final class FragmentHomeVoicepackageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentHomeVoicePackageRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeVoicepackageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentHomeVoicePackageRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fragmentHomeVoicePackageRecyclerView = fragmentHomeVoicePackageRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVoicepackageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVoicepackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_voicepackage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVoicepackageListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the view is missing.
    int id;
    missingId: {
      // The recycler view is resolved first, so when both views are missing the message names this
      // id rather than refresh_layout.
      id = R.id.fragment_home_voice_package_recyclerView;
      RecyclerView fragmentHomeVoicePackageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeVoicePackageRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findChildViewById searches below the root at any depth, so this lookup succeeds whether or
      // not the container is a direct child.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and the holder keeps that same object as rootView.
      return new FragmentHomeVoicepackageListBinding((LinearLayout) rootView,
          fragmentHomeVoicePackageRecyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
