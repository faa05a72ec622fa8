/*
 * Shows a status row in the chat, with a title and a time string. Row and child taps are passed on
 * without any action. Differ matches rows by id and redraws a row only when the title changes.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.StateChatEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class StateItemBinder extends QuickItemBinder<StateChatEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.state_show_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, StateChatEntity data) {
        holder.setText(R.id.tv_chat_server, data.getTitle());
        // The time is shown exactly as the entity stores it; no formatting is applied here.
        holder.setText(R.id.tv_chat_time, data.getTime());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, StateChatEntity data, int position) {

    }

    /**
     * This override adds nothing beyond the base behaviour.
     */
    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, StateChatEntity data, int position) {
        super.onChildClick(holder, view, data, position);
    }

    public static class Differ extends DiffUtil.ItemCallback<StateChatEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull StateChatEntity oldItem, @NonNull StateChatEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull StateChatEntity oldItem, @NonNull StateChatEntity newItem) {
            // Only the title is compared, so a row whose time alone changed is not redrawn.
            return oldItem.getTitle().equals(newItem.getTitle());
        }
    }
}
