/*
 * Shows a centered dialog of delay buttons and reports the chosen delay in seconds to a callback.
 * ButterKnife binds the view fields in onCreate and sends each listed view's click to click().
 * That method first dismisses the dialog, then maps the button to 0, 2, 4, 6, 8 or 10 and passes
 * the value on through doEvent.
 */
package com.talrevia.voice.popup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.talrevia.voice.R;

public class DelaySendView extends CenterPopupView {
    private ConfirmListener listener;
    private int delay = 0;

    public DelaySendView(@NonNull Activity activity, ConfirmListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delay_send_setting;
    }

    @Override
    protected int getMaxHeight() {
        // Limits the dialog to 80% of screen height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .8f);
    }

    public interface ConfirmListener {
        void onDelay(int num);
    }

    @OnClick({R.id.dig_send_to_iv_show, R.id.dig_sent_to_btn_delay_2s, R.id.dig_sent_to_btn_delay_4s,
            R.id.dig_sent_to_btn_delay_6s, R.id.dig_sent_to_btn_delay_8s, R.id.dig_sent_to_btn_delay_10s,
            R.id.dig_sent_to_btn_delay_no})
    public void click(View view) {
        // Dismissal comes before the switch, so every listed view closes the dialog, whether or
        // not a delay is reported.
        dismiss();
        switch (view.getId()) {
            // The dig_send_to_iv_show image only closes the dialog; the listener is not called for
            // it.
            case R.id.dig_send_to_iv_show:
                break;
            case R.id.dig_sent_to_btn_delay_2s:
                doEvent(2);
                break;
            case R.id.dig_sent_to_btn_delay_4s:
                doEvent(4);
                break;
            case R.id.dig_sent_to_btn_delay_6s:
                doEvent(6);
                break;
            case R.id.dig_sent_to_btn_delay_8s:
                doEvent(8);
                break;
            case R.id.dig_sent_to_btn_delay_10s:
                doEvent(10);
                break;
            // The no-delay button reports 0 instead of skipping the callback, so the listener can
            // tell "no delay" apart from a plain close.
            case R.id.dig_sent_to_btn_delay_no:
                doEvent(0);
                break;
        }
    }

    /**
     * Forwards the delay only if a listener was given. With a null listener the choice is dropped
     * after the dialog has already closed.
     */
    private void doEvent(int num) {
        if (listener != null)
            listener.onDelay(num);
    }

    @BindView(R.id.dig_send_to_iv_show)
    ImageView dig_send_to_iv_show;
    @BindView(R.id.dig_sent_to_btn_delay_no)
    Button dig_sent_to_btn_delay_no;
    @BindView(R.id.dig_sent_to_btn_delay_2s)
    Button dig_sent_to_btn_delay_2s;
    @BindView(R.id.dig_sent_to_btn_delay_4s)
    Button dig_sent_to_btn_delay_4s;
    @BindView(R.id.dig_sent_to_btn_delay_6s)
    Button dig_sent_to_btn_delay_6s;
    @BindView(R.id.dig_sent_to_btn_delay_8s)
    Button dig_sent_to_btn_delay_8s;
    @BindView(R.id.dig_sent_to_btn_delay_10s)
    Button dig_sent_to_btn_delay_10s;
}
