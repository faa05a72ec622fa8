/*
 * Gives typed access to a shortcut layout rooted at a RelativeLayout, with two image views, a
 * LinearLayout row and a text view beneath it. Both inflate overloads produce a view tree from the
 * layout resource and hand its root to bind. bind checks the four ids in a fixed order and
 * constructs the holder only if every one is present.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FragmentOneShortcutBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; the four public fields below sit under it and
   * are fixed in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentOneCollection;

  @NonNull
  public final ImageView fragmentOneUserGuide;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvVoiceMore;

  private FragmentOneShortcutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentOneCollection, @NonNull ImageView fragmentOneUserGuide,
      @NonNull LinearLayout llTop, @NonNull TextView tvVoiceMore) {
    this.rootView = rootView;
    this.fragmentOneCollection = fragmentOneCollection;
    this.fragmentOneUserGuide = fragmentOneUserGuide;
    this.llTop = llTop;
    this.tvVoiceMore = tvVoiceMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; the parent, if any, only lends layout params.
    // Attaching then happens through addView when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_one_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneShortcutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView, so each id must sit
    // below the view passed in. If none does, the first check fails and fragment_one_collection is
    // the id reported.
    missingId: {
      id = R.id.fragment_one_collection;
      ImageView fragmentOneCollection = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOneCollection == null) {
        break missingId;
      }

      id = R.id.fragment_one_user_guide;
      ImageView fragmentOneUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOneUserGuide == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_voice_more;
      TextView tvVoiceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceMore == null) {
        break missingId;
      }

      return new FragmentOneShortcutBinding((RelativeLayout) rootView, fragmentOneCollection,
          fragmentOneUserGuide, llTop, tvVoiceMore);
    }
    // The message carries a name such as com.talrevia.voice:id/ll_top for a missing ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
