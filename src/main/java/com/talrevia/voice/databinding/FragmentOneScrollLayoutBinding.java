/*
 * Gives typed access to a title bar layout rooted at a RelativeLayout, with an image button, a
 * share row, a title text and the title row itself. Inflating and binding an existing view both
 * end in bind. bind finds the four children by id and either builds the holder or throws, naming
 * the first id it could not find.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FragmentOneScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton adNewsIvbtn;

  @NonNull
  public final LinearLayout homeShareLl;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout titleLayout;

  private FragmentOneScrollLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton adNewsIvbtn, @NonNull LinearLayout homeShareLl,
      @NonNull TextView pageTitle, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.adNewsIvbtn = adNewsIvbtn;
    this.homeShareLl = homeShareLl;
    this.pageTitle = pageTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means attaching is decided only by the flag below, while a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_one_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneScrollLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out here with id still set to that view, and the constructor call
    // is skipped. For example, if the ad button is found but home_share_ll is not, id is
    // home_share_ll when the message is built.
    missingId: {
      id = R.id.ad_news_ivbtn;
      ImageButton adNewsIvbtn = ViewBindings.findChildViewById(rootView, id);
      if (adNewsIvbtn == null) {
        break missingId;
      }

      id = R.id.home_share_ll;
      LinearLayout homeShareLl = ViewBindings.findChildViewById(rootView, id);
      if (homeShareLl == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentOneScrollLayoutBinding((RelativeLayout) rootView, adNewsIvbtn, homeShareLl,
          pageTitle, titleLayout);
    }
    // The resource name, such as com.talrevia.voice:id/ad_news_ivbtn, makes the error point at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
