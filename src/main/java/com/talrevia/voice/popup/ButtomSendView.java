/*
 * Shows a bottom sheet holding a four-column grid of share targets and reports the chosen target's
 * id to a callback. The constructor stores the listener. onCreate binds the RecyclerView through
 * ButterKnife, wires the adapter's click handler, then fills the adapter with a fixed list of four
 * entries whose ids run from 0 to 3. When a listener exists, a tap dismisses the popup before the
 * callback runs.
 */
package com.talrevia.voice.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.SendVoiceAdapter;
import com.talrevia.voice.entity.SendVoiceEntry;

import java.util.ArrayList;
import java.util.List;

public class ButtomSendView extends BottomPopupView {
    @BindView(R.id.rv_send_list)
    RecyclerView rv_send_list;
    private ConfirmListener listener;

    public ButtomSendView(@NonNull Activity activity, ConfirmListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before rv_send_list is used below, or the field is still null.
        ButterKnife.bind(this);

        sendVoiceAdapter = new SendVoiceAdapter(R.layout.item_send_layout);
        rv_send_list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_send_list.setAdapter(sendVoiceAdapter);
        sendVoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // With no listener, a tap does nothing at all, and the popup stays open.
                if (listener != null) {
                    dismiss();
                    // Position i indexes the adapter's current data, so the entry's own id is
                    // passed on; for example, tapping the third cell sends 2.
                    SendVoiceEntry sendVoiceEntry = sendVoiceAdapter.getData().get(i);
                    listener.onItemClick(sendVoiceEntry.getId());
                }
            }
        });
        List<SendVoiceEntry> voiceEntries = new ArrayList<>();
        voiceEntries.add(new SendVoiceEntry(0, "微信使用", R.mipmap.wx_new_icon));
        voiceEntries.add(new SendVoiceEntry(1, "QQ使用", R.mipmap.qq_new_icon));
        voiceEntries.add(new SendVoiceEntry(2, "抖音使用", R.mipmap.taktok_new_icon));
        voiceEntries.add(new SendVoiceEntry(3, "其他APP", R.mipmap.more_new_icon));
        sendVoiceAdapter.setList(voiceEntries);
    }

    private SendVoiceAdapter sendVoiceAdapter;

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_send;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 80% of screen height, so a 1600 px screen allows at most 1280 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .8f);
    }

    /**
     * Receives the id of the tapped entry, which is 0 to 3 for the list built in onCreate.
     */
    public interface ConfirmListener {
        void onItemClick(int type);
    }
}
