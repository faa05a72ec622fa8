/*
 * Shows a text message sent by the user, with the message content and a circular avatar loaded
 * from the entity's avatar address. Row taps do nothing. Differ matches rows by id and redraws a
 * row when the content changes.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.UserRequestEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.glide.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class UserItemBinder extends QuickItemBinder<UserRequestEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.user_request_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserRequestEntity data) {
        //文本信息
        holder.setText(R.id.tv_customer_chat_content, data.getContent());
        //用户头像
        GlideUtil.loadCircleImage(getContext(), data.getUsrAvartar(), (ImageView) holder.getView(R.id.civ_customer_headline));
    }

    /**
     * Taps on the user's own text bubble are ignored.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, UserRequestEntity data, int position) {

    }

    public static class Differ extends DiffUtil.ItemCallback<UserRequestEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull UserRequestEntity oldItem, @NonNull UserRequestEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserRequestEntity oldItem, @NonNull UserRequestEntity newItem) {
            // The avatar is not compared, so a changed avatar on the same message does not trigger
            // a redraw.
            return oldItem.getContent().equals(newItem.getContent());
        }
    }
}
