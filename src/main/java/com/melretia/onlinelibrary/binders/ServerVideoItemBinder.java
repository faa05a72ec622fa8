/*
 * Shows a video message as a frame preview with its duration label and a sender avatar. Tapping
 * the row opens the video player for the same path. The duration comes back through a PlayUtils
 * callback, which writes into the holder that convert received. Differ matches by id and redraws a
 * row on a path change.
 */
package com.melretia.onlinelibrary.binders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.ServerChatVideoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.PlayUtils;
import com.melretia.onlinelibrary.Utils.TimeUtils;
import com.melretia.onlinelibrary.activity.PlayVideoActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class ServerVideoItemBinder extends QuickItemBinder<ServerChatVideoEntity> {
    /**
     * Launch context for the player activity, used only in onClick.
     */
    private Activity activity;

    public ServerVideoItemBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.server_send_video_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ServerChatVideoEntity data) {
        ImageView imageView = holder.getView(R.id.iv_chat_content);
        // Loads a still image for the video path into the bubble.
        GlideUtil.loadVideo(getContext(), data.getPath(), imageView);
        PlayUtils.getPlayTime(data.getPath(), new PlayUtils.DurationCallback() {
            @Override
            public void duration(String duration) {
                // An empty duration leaves tv_video_time untouched. Otherwise the string is parsed
                // as an integer and formatted by TimeUtils before it is shown.
                if (!TextUtils.isEmpty(duration)) {
                    int time = Integer.parseInt(duration);
                    holder.setText(R.id.tv_video_time, TimeUtils.stringForTime(time));
                }
            }
        });
        // User type 2 sets the customer-headline avatar view, and any other type sets the
        // user-headline view.
        if (data.getUserType() == 2) {
            holder.setImageResource(R.id.civ_customer_headline, R.mipmap.server_head_icon);
        } else {
            holder.setImageResource(R.id.civ_user_headline, R.mipmap.defalut_head);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ServerChatVideoEntity data, int position) {
        // Passes only the path, so the player works from the same source the preview was loaded
        // from.
        PlayVideoActivity.actionStart(activity, data.getPath());
    }

    public static class Differ extends DiffUtil.ItemCallback<ServerChatVideoEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull ServerChatVideoEntity oldItem, @NonNull ServerChatVideoEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ServerChatVideoEntity oldItem, @NonNull ServerChatVideoEntity newItem) {
            // Same id with a different path counts as changed content, which rebinds the preview
            // and duration.
            return oldItem.getPath().equals(newItem.getPath());
        }
    }
}
