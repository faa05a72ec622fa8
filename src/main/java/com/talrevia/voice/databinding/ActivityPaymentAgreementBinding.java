/*
 * Binds the payment agreement layout to typed fields: a divider, a confirm button, a top
 * RelativeLayout and a web view under a RelativeLayout root. inflate loads the layout and passes
 * its root to bind, which resolves each child once into a final field. bind returns only fully
 * populated instances and throws otherwise, so callers need no null checks on these fields.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityPaymentAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View, so any view class may carry this ID in the layout.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final Button okUserProtocol;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final WebView webView;

  private ActivityPaymentAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLine, @NonNull Button okUserProtocol,
      @NonNull RelativeLayout topLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.okUserProtocol = okUserProtocol;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root, with parent only supplying
    // layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out to the throw below, so construction happens only when all four
    // children exist.
    missingId: {
      // Searched in this order among the root's descendants, not the root itself; the first absent
      // ID ends the search and is the one reported.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ok_user_protocol;
      Button okUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (okUserProtocol == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's top element is not a RelativeLayout, and
      // it runs only after all lookups succeed.
      return new ActivityPaymentAgreementBinding((RelativeLayout) rootView, dividerLine,
          okUserProtocol, topLayout, webView);
    }
    // id holds the ID of the failed step; getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
