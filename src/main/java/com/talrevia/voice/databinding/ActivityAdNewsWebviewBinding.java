/*
 * Holds the six child views of a news web page layout under a LinearLayout root: two
 * LinearLayouts, a button, a text view, a WebView and a title bar RelativeLayout. Both inflate
 * overloads inflate activity_ad_news_webview and then call bind, which is also the entry point for
 * a tree inflated elsewhere. bind fills the holder only when all six children are present, and
 * otherwise throws with the name of the first one missing.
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

public final class ActivityAdNewsWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backBarLl;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final Button buttonHome;

  @NonNull
  public final TextView fragmentMoreTitleIv;

  @NonNull
  public final WebView fragmentWebview;

  @NonNull
  public final RelativeLayout titleBarRl;

  private ActivityAdNewsWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backBarLl, @NonNull LinearLayout backLl, @NonNull Button buttonHome,
      @NonNull TextView fragmentMoreTitleIv, @NonNull WebView fragmentWebview,
      @NonNull RelativeLayout titleBarRl) {
    this.rootView = rootView;
    this.backBarLl = backBarLl;
    this.backLl = backLl;
    this.buttonHome = buttonHome;
    this.fragmentMoreTitleIv = fragmentMoreTitleIv;
    this.fragmentWebview = fragmentWebview;
    this.titleBarRl = titleBarRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdNewsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller decides where getRoot()
    // is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root itself, so the manual addView
    // below is the only place it joins the parent.
    View root = inflater.inflate(R.layout.activity_ad_news_webview, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; with a null parent and a true flag, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdNewsWebviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The check order is back_bar_ll, back_ll, buttonHome, fragment_more_title_iv,
      // fragment_webview, then title_bar_rl; the exception reports the first missing one in that
      // order.
      id = R.id.back_bar_ll;
      LinearLayout backBarLl = ViewBindings.findChildViewById(rootView, id);
      if (backBarLl == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      Button buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      // fragment_more_title_iv is bound as a TextView; the resolved view must actually be a
      // TextView or the assignment fails with a ClassCastException.
      id = R.id.fragment_more_title_iv;
      TextView fragmentMoreTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreTitleIv == null) {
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

      // All six children were found; the root is cast to LinearLayout, matching the field type,
      // and a different root type fails with a ClassCastException.
      return new ActivityAdNewsWebviewBinding((LinearLayout) rootView, backBarLl, backLl,
          buttonHome, fragmentMoreTitleIv, fragmentWebview, titleBarRl);
    }
    // Resolves the id left over from the failed step into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
