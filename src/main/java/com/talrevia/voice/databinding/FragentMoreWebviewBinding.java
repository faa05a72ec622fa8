/*
 * Holds typed references to the views of a page with a title bar, a back bar containing a home
 * button, a title text and a WebView. Both inflate overloads build R.layout.fragent_more_webview
 * and end in bind, which can also wrap a tree inflated elsewhere. bind looks up the five children
 * in a fixed order and either returns the holder or throws, naming the first id it could not find.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FragentMoreWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBarLl;

  @NonNull
  public final Button buttonHome;

  @NonNull
  public final TextView fragmentMoreTitleTv;

  @NonNull
  public final WebView fragmentWebview;

  @NonNull
  public final RelativeLayout titleBarRl;

  private FragentMoreWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backBarLl, @NonNull Button buttonHome,
      @NonNull TextView fragmentMoreTitleTv, @NonNull WebView fragmentWebview,
      @NonNull RelativeLayout titleBarRl) {
    this.rootView = rootView;
    this.backBarLl = backBarLl;
    this.buttonHome = buttonHome;
    this.fragmentMoreTitleTv = fragmentMoreTitleTv;
    this.fragmentWebview = fragmentWebview;
    this.titleBarRl = titleBarRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragentMoreWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragentMoreWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragent_more_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragentMoreWebviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the view is missing.
    int id;
    // The labeled block gives every failed lookup one shared exit. Breaking skips the constructor
    // and reaches the exception with id set to the lookup that failed.
    missingId: {
      id = R.id.back_bar_ll;
      RelativeLayout backBarLl = ViewBindings.findChildViewById(rootView, id);
      if (backBarLl == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      Button buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.fragment_more_title_tv;
      TextView fragmentMoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreTitleTv == null) {
        break missingId;
      }

      id = R.id.fragment_webview;
      WebView fragmentWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebview == null) {
        break missingId;
      }

      id = R.id.title_bar_rl;
      RelativeLayout titleBarRl = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, while the five children may sit
      // at any depth below it.
      return new FragentMoreWebviewBinding((LinearLayout) rootView, backBarLl, buttonHome,
          fragmentMoreTitleTv, fragmentWebview, titleBarRl);
    }
    // If back_bar_ll and buttonHome resolve but fragment_more_title_tv does not, id is that
    // title's id here and the WebView and title bar lookups never run. getResourceName then turns
    // the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
