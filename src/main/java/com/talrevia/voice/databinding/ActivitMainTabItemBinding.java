/*
 * Binds a tab item layout whose LinearLayout root holds one image view and one text view, and
 * keeps all three as final references. The inflate overloads build the tree and then hand it to
 * bind; callers that already own an inflated tree can call bind directly. bind looks up both
 * children by id and builds the holder only when both are found.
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

public final class ActivitMainTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView txtTab;

  private ActivitMainTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull TextView txtTab) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.txtTab = txtTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitMainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while leaving the adding to the step below, so the root is added once at most.
    View root = inflater.inflate(R.layout.activit_main_tab_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, so attaching
      // needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitMainTabItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // img_tab is checked before txt_tab, so if both are missing the exception names img_tab
      // only.
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.txt_tab;
      TextView txtTab = ViewBindings.findChildViewById(rootView, id);
      if (txtTab == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // with a ClassCastException instead of the missing-view error.
      return new ActivitMainTabItemBinding((LinearLayout) rootView, imgTab, txtTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
