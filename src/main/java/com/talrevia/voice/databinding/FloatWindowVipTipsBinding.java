/*
 * Wraps float_window_vip_tips, a LinearLayout panel with two buttons and a close image button.
 * inflate loads the resource and hands the root to bind. bind finds become_vip, close_iv_btn and
 * show_game_guide in that order and returns a binding only if all three exist. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FloatWindowVipTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button becomeVip;

  @NonNull
  public final ImageButton closeIvBtn;

  @NonNull
  public final Button showGameGuide;

  private FloatWindowVipTipsBinding(@NonNull LinearLayout rootView, @NonNull Button becomeVip,
      @NonNull ImageButton closeIvBtn, @NonNull Button showGameGuide) {
    this.rootView = rootView;
    this.becomeVip = becomeVip;
    this.closeIvBtn = closeIvBtn;
    this.showGameGuide = showGameGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned panel is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.float_window_vip_tips, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowVipTipsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path reports the first view that was not found.
    int id;
    missingId: {
      id = R.id.become_vip;
      Button becomeVip = ViewBindings.findChildViewById(rootView, id);
      if (becomeVip == null) {
        break missingId;
      }

      // The close_iv_btn ID is also used in float_window_tips, but this lookup only searches this
      // binding's own root.
      id = R.id.close_iv_btn;
      ImageButton closeIvBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeIvBtn == null) {
        break missingId;
      }

      id = R.id.show_game_guide;
      Button showGameGuide = ViewBindings.findChildViewById(rootView, id);
      if (showGameGuide == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout makes the
      // cast throw.
      return new FloatWindowVipTipsBinding((LinearLayout) rootView, becomeVip, closeIvBtn,
          showGameGuide);
    }
    // If become_vip is missing, the message names it, and the other two IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
