/*
 * Connects the popup's rv_send_list field to the view with that id and clears it again on unbind.
 * The single-argument constructor searches inside the popup itself.
 */
package com.talrevia.voice.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevia.voice.R;

public class ButtomSendView_ViewBinding implements Unbinder {
  private ButtomSendView target;

  @UiThread
  public ButtomSendView_ViewBinding(ButtomSendView target) {
    this(target, target);
  }

  @UiThread
  public ButtomSendView_ViewBinding(ButtomSendView target, View source) {
    this.target = target;

    target.rv_send_list = Utils.findRequiredViewAsType(source, R.id.rv_send_list, "field 'rv_send_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtomSendView target = this.target;
    // A second unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_send_list = null;
  }
}
