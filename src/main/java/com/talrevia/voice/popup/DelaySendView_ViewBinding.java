/*
 * Binds DelaySendView's image and six delay buttons from the layout and attaches a debouncing
 * click listener to each, which calls target.click with the clicked view. Each view is also kept
 * in a private field, so unbind can detach its listener and null it after clearing the popup's
 * fields. The constructors are meant for the UI thread, and unbind can succeed only once.
 */
package com.talrevia.voice.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevia.voice.R;

public class DelaySendView_ViewBinding implements Unbinder {
  private DelaySendView target;

  /**
   * Each bound view is kept beside the target's field, so unbind can still reach it to remove its
   * listener after the target's fields are nulled.
   */
  private View ivShowClickView;
  private View noClickView;
  private View delay2sClickView;
  private View delay4sClickView;
  private View delay6sClickView;
  private View delay8sClickView;
  private View delay10sClickView;

  @UiThread
  public DelaySendView_ViewBinding(DelaySendView target) {
    // Uses the popup itself as the root in which the views are searched for.
    this(target, target);
  }

  @UiThread
  public DelaySendView_ViewBinding(final DelaySendView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and its message names both the
    // field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.dig_send_to_iv_show, "field 'dig_send_to_iv_show' and method 'click'");
    // castView then checks that the found view really is an ImageView before it is stored in the
    // field.
    target.dig_send_to_iv_show = Utils.castView(view, R.id.dig_send_to_iv_show, "field 'dig_send_to_iv_show'", ImageView.class);
    ivShowClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before handing the view to the popup's
    // click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each remaining button repeats the same steps: find, cast, store and attach a listener. Only
    // the id and the field differ.
    view = Utils.findRequiredView(source, R.id.dig_sent_to_btn_delay_no, "field 'dig_sent_to_btn_delay_no' and method 'click'");
    target.dig_sent_to_btn_delay_no = Utils.castView(view, R.id.dig_sent_to_btn_delay_no, "field 'dig_sent_to_btn_delay_no'", Button.class);
    noClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dig_sent_to_btn_delay_2s, "field 'dig_sent_to_btn_delay_2s' and method 'click'");
    target.dig_sent_to_btn_delay_2s = Utils.castView(view, R.id.dig_sent_to_btn_delay_2s, "field 'dig_sent_to_btn_delay_2s'", Button.class);
    delay2sClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dig_sent_to_btn_delay_4s, "field 'dig_sent_to_btn_delay_4s' and method 'click'");
    target.dig_sent_to_btn_delay_4s = Utils.castView(view, R.id.dig_sent_to_btn_delay_4s, "field 'dig_sent_to_btn_delay_4s'", Button.class);
    delay4sClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dig_sent_to_btn_delay_6s, "field 'dig_sent_to_btn_delay_6s' and method 'click'");
    target.dig_sent_to_btn_delay_6s = Utils.castView(view, R.id.dig_sent_to_btn_delay_6s, "field 'dig_sent_to_btn_delay_6s'", Button.class);
    delay6sClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dig_sent_to_btn_delay_8s, "field 'dig_sent_to_btn_delay_8s' and method 'click'");
    target.dig_sent_to_btn_delay_8s = Utils.castView(view, R.id.dig_sent_to_btn_delay_8s, "field 'dig_sent_to_btn_delay_8s'", Button.class);
    delay8sClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dig_sent_to_btn_delay_10s, "field 'dig_sent_to_btn_delay_10s' and method 'click'");
    target.dig_sent_to_btn_delay_10s = Utils.castView(view, R.id.dig_sent_to_btn_delay_10s, "field 'dig_sent_to_btn_delay_10s'", Button.class);
    delay10sClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelaySendView target = this.target;
    // Because target is nulled right after this check, a second call fails here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the popup's fields drops its references to the bound views.
    target.dig_send_to_iv_show = null;
    target.dig_sent_to_btn_delay_no = null;
    target.dig_sent_to_btn_delay_2s = null;
    target.dig_sent_to_btn_delay_4s = null;
    target.dig_sent_to_btn_delay_6s = null;
    target.dig_sent_to_btn_delay_8s = null;
    target.dig_sent_to_btn_delay_10s = null;

    // Removing each listener stops a later tap from calling click on the unbound popup, and
    // nulling the stored view releases this binding's hold on it.
    ivShowClickView.setOnClickListener(null);
    ivShowClickView = null;
    noClickView.setOnClickListener(null);
    noClickView = null;
    delay2sClickView.setOnClickListener(null);
    delay2sClickView = null;
    delay4sClickView.setOnClickListener(null);
    delay4sClickView = null;
    delay6sClickView.setOnClickListener(null);
    delay6sClickView = null;
    delay8sClickView.setOnClickListener(null);
    delay8sClickView = null;
    delay10sClickView.setOnClickListener(null);
    delay10sClickView = null;
  }
}
