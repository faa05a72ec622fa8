/*
 * Typed holder for the top section of a home screen: a FlowLayout, two RecyclerViews and a banner
 * under a LinearLayout root. The inflate overloads build R.layout.fragment_home_topview and
 * delegate to bind. bind resolves the four children in order and returns the holder, or throws on
 * the first one absent. Two fields share the RecyclerView type, so callers pick them by name, and
 * bind matches each by its own id.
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

import com.talrevia.voice.R;
import com.talrevia.voice.view.FlowLayout;
import com.to.aboomy.banner.Banner;

public final class FragmentHomeTopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final RecyclerView fragmentHomeRecyclerView;

  @NonNull
  public final Banner middleBanner;

  @NonNull
  public final RecyclerView rlChildList;

  private FragmentHomeTopviewBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flow,
      @NonNull RecyclerView fragmentHomeRecyclerView, @NonNull Banner middleBanner,
      @NonNull RecyclerView rlChildList) {
    this.rootView = rootView;
    this.flow = flow;
    this.fragmentHomeRecyclerView = fragmentHomeRecyclerView;
    this.middleBanner = middleBanner;
    this.rlChildList = rlChildList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; with attachToParent true, the addView call below does it,
    // so a non-null parent is a precondition.
    View root = inflater.inflate(R.layout.fragment_home_topview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the view is missing.
    int id;
    missingId: {
      // findChildViewById returns the type of the variable it is assigned to. A view with this id
      // but another class therefore fails with ClassCastException rather than the missing-id
      // error.
      id = R.id.flow;
      FlowLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.fragment_home_recycler_view;
      RecyclerView fragmentHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.middle_banner;
      Banner middleBanner = ViewBindings.findChildViewById(rootView, id);
      if (middleBanner == null) {
        break missingId;
      }

      id = R.id.rl_child_list;
      RecyclerView rlChildList = ViewBindings.findChildViewById(rootView, id);
      if (rlChildList == null) {
        break missingId;
      }

      return new FragmentHomeTopviewBinding((LinearLayout) rootView, flow, fragmentHomeRecyclerView,
          middleBanner, rlChildList);
    }
    // For example, if flow, fragment_home_recycler_view and middle_banner resolve but
    // rl_child_list does not, id is R.id.rl_child_list at this point and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
