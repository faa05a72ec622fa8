/*
 * Shows a plain-text answer row with an avatar chosen by the sender's user type. It has no click
 * behaviour. Its Differ matches rows by id and redraws a row when the content text differs.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.ServerAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class ServerItemBinder extends QuickItemBinder<ServerAnswerEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.server_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ServerAnswerEntity data) {
        holder.setText(R.id.tv_user_chat_content, data.getContent());
        // User type 2 gets the server head icon, and every other value falls back to the default
        // head image.
        if (data.getUserType() == 2) {
            holder.setImageResource(R.id.civ_user_headline, R.mipmap.server_head_icon);
        } else {
            holder.setImageResource(R.id.civ_user_headline, R.mipmap.defalut_head);
        }
    }

    /**
     * Row taps are deliberately a no-op for text answers.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ServerAnswerEntity data, int position) {

    }

    /**
     * When ids match but content differs, the row is rebound in place instead of being removed and
     * inserted.
     */
    public static class Differ extends DiffUtil.ItemCallback<ServerAnswerEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull ServerAnswerEntity oldItem, @NonNull ServerAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ServerAnswerEntity oldItem, @NonNull ServerAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }
}
