/*
 * Binds each SendVoiceEntry to a row of the layout passed to the constructor. The entry's name
 * goes into tv_bottom, and its getSrc value is loaded as a drawable resource into iv_top.
 */
package com.talrevia.voice.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrevia.voice.R;
import com.talrevia.voice.entity.SendVoiceEntry;

public class SendVoiceAdapter extends BaseQuickAdapter<SendVoiceEntry, BaseViewHolder> {

    public SendVoiceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SendVoiceEntry item) {
        helper.setText(R.id.tv_bottom,item.getName());
        // getSrc must return a drawable resource id, because it is resolved through
        // ContextCompat.getDrawable.
        helper.setImageDrawable(R.id.iv_top, ContextCompat.getDrawable(getContext(),item.getSrc()));
    }


}
