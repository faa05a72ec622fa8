/*
 * Binds the main screen layout to typed fields: a fragment container, a radio group of tabs with
 * three radio buttons, a middle image, text and container, and a divider. inflate loads the layout
 * and passes its root to bind, which resolves each child once and stores it in a final field. An
 * instance exists only if every listed view was found, so callers can use any field without null
 * checks. The RelativeLayout root is available through getRoot.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class under this ID without breaking
   * the binding.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView middleIv;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final RadioButton middleTab;

  @NonNull
  public final TextView middleTxt;

  @NonNull
  public final RadioButton oneTab;

  @NonNull
  public final RadioButton settingsTab;

  @NonNull
  public final RadioGroup tabsRg;

  /**
   * Private; bind is the only caller and passes values it has already checked against null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLine,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView middleIv,
      @NonNull LinearLayout middleLayout, @NonNull RadioButton middleTab,
      @NonNull TextView middleTxt, @NonNull RadioButton oneTab, @NonNull RadioButton settingsTab,
      @NonNull RadioGroup tabsRg) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.fragmentContainer = fragmentContainer;
    this.middleIv = middleIv;
    this.middleLayout = middleLayout;
    this.middleTab = middleTab;
    this.middleTxt = middleTxt;
    this.oneTab = oneTab;
    this.settingsTab = settingsTab;
    this.tabsRg = tabsRg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root for bind to use, and parent
    // only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block to the shared throw below, so the return inside is
    // reached only when all nine children are found.
    missingId: {
      // Searches only descendants of rootView, not rootView itself, and runs in this order; the
      // first ID not found is the one reported, and the rest are skipped.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.middle_iv;
      ImageView middleIv = ViewBindings.findChildViewById(rootView, id);
      if (middleIv == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.middle_tab;
      RadioButton middleTab = ViewBindings.findChildViewById(rootView, id);
      if (middleTab == null) {
        break missingId;
      }

      id = R.id.middle_txt;
      TextView middleTxt = ViewBindings.findChildViewById(rootView, id);
      if (middleTxt == null) {
        break missingId;
      }

      id = R.id.one_tab;
      RadioButton oneTab = ViewBindings.findChildViewById(rootView, id);
      if (oneTab == null) {
        break missingId;
      }

      id = R.id.settings_tab;
      RadioButton settingsTab = ViewBindings.findChildViewById(rootView, id);
      if (settingsTab == null) {
        break missingId;
      }

      id = R.id.tabs_rg;
      RadioGroup tabsRg = ViewBindings.findChildViewById(rootView, id);
      if (tabsRg == null) {
        break missingId;
      }

      // Casting the root can throw ClassCastException if the layout's top element is not a
      // RelativeLayout; this happens only after every child lookup succeeds.
      return new ActivityMainBinding((RelativeLayout) rootView, dividerLine, fragmentContainer,
          middleIv, middleLayout, middleTab, middleTxt, oneTab, settingsTab, tabsRg);
    }
    // id holds the ID of the failed step because each step assigns it first; getResourceName turns
    // the number into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
