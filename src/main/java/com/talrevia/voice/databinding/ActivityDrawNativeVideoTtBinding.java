/*
 * Binds the activity_draw_native_video_tt layout, rooted at a RelativeLayout, to four child views:
 * a LinearLayout, a TextView, a RecyclerView and a RelativeLayout. inflate builds the tree and
 * passes its root to bind, which looks each child up by id in order and either throws naming the
 * first absent one or stores all of them in final fields.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityDrawNativeVideoTtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView closeVideo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout top;

  private ActivityDrawNativeVideoTtBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull TextView closeVideo,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.closeVideo = closeVideo;
    this.recycler = recycler;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawNativeVideoTtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawNativeVideoTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's own root; the parent only lends layout params
    // and must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_draw_native_video_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawNativeVideoTtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null lookup breaks out with id still on the absent view. If both close_video and top are
    // missing, the checks stop at close_video and only it is named.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close_video;
      TextView closeVideo = ViewBindings.findChildViewById(rootView, id);
      if (closeVideo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a non-RelativeLayout root throws
      // ClassCastException.
      return new ActivityDrawNativeVideoTtBinding((RelativeLayout) rootView, bottom, closeVideo,
          recycler, top);
    }
    // Converts the numeric id into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
