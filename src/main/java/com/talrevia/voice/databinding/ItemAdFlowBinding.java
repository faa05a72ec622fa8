/*
 * Binds the item_ad_flow layout, whose LinearLayout root must contain a FrameLayout with id
 * ff_flow_ad_container. inflate builds the tree and hands its root to bind, which checks for that
 * single child and throws a NullPointerException naming the id if it is absent.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ItemAdFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ffFlowAdContainer;

  private ItemAdFlowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ffFlowAdContainer) {
    this.rootView = rootView;
    this.ffFlowAdContainer = ffFlowAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root instead of parent; parent,
    // if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_ad_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ff_flow_ad_container;
      FrameLayout ffFlowAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (ffFlowAdContainer == null) {
        break missingId;
      }

      // There is only one lookup, so any failure this method reports names ff_flow_ad_container. A
      // root that is not a LinearLayout throws ClassCastException here.
      return new ItemAdFlowBinding((LinearLayout) rootView, ffFlowAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
