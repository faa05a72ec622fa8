/*
 * Binds the activity_user_protocol layout, a RelativeLayout root with two buttons, a divider view,
 * a WebView and a nested RelativeLayout, to typed fields. inflate builds the view tree, optionally
 * adds it to a parent, and passes it to bind. bind finds the five children by id and returns a
 * binding holding all of them, or throws a NullPointerException naming the first one it could not
 * find.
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

public final class ActivityUserProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseBankcard;

  /**
   * Declared as a plain View, so any view type with the divider_line id satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final Button okUserProtocol;

  @NonNull
  public final WebView protocolContent;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityUserProtocolBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseBankcard, @NonNull View dividerLine, @NonNull Button okUserProtocol,
      @NonNull WebView protocolContent, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.btnCloseBankcard = btnCloseBankcard;
    this.dividerLine = dividerLine;
    this.okUserProtocol = okUserProtocol;
    this.protocolContent = protocolContent;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root while the parent supplies layout params;
    // attaching is left to addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocolBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Order is btn_close_bankcard, divider_line, ok_user_protocol, protocol_content, topLayout. If
    // protocol_content is absent, id holds R.id.protocol_content when the block is left, and
    // topLayout is never searched.
    missingId: {
      id = R.id.btn_close_bankcard;
      Button btnCloseBankcard = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBankcard == null) {
        break missingId;
      }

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

      id = R.id.protocol_content;
      WebView protocolContent = ViewBindings.findChildViewById(rootView, id);
      if (protocolContent == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // topLayout is a child looked up by id, while rootView is the outer layout itself, cast
      // here; a root that is not a RelativeLayout throws ClassCastException.
      return new ActivityUserProtocolBinding((RelativeLayout) rootView, btnCloseBankcard,
          dividerLine, okUserProtocol, protocolContent, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
