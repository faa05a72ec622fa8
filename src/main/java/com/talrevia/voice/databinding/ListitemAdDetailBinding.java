/*
 * Wraps the views of the listitem_ad_detail layout: a LinearLayout root holding a FrameLayout with
 * id express_container and a TextView with id listitem_ad_detail_tv_no. The inflate overloads
 * build the view tree and pass it to bind. bind looks up both children once and stores them in
 * final fields, so later access is a field read rather than a tree search. A layout missing either
 * id fails in bind with a NullPointerException that names the id.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ListitemAdDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to LinearLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final TextView listitemAdDetailTvNo;

  private ListitemAdDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout expressContainer, @NonNull TextView listitemAdDetailTvNo) {
    this.rootView = rootView;
    this.expressContainer = expressContainer;
    this.listitemAdDetailTvNo = listitemAdDetailTvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the right kind of layout
    // params for the root. Attaching is done separately below, and when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.listitem_ad_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in field order and the first null ends the search, giving a message such
    // as "com.talrevia.voice:id/express_container".
    missingId: {
      id = R.id.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.listitem_ad_detail_tv_no;
      TextView listitemAdDetailTvNo = ViewBindings.findChildViewById(rootView, id);
      if (listitemAdDetailTvNo == null) {
        break missingId;
      }

      return new ListitemAdDetailBinding((LinearLayout) rootView, expressContainer,
          listitemAdDetailTvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
