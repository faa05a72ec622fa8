/*
 * Shows a video sent by the user with a frame preview, duration label and circular avatar. While
 * the entity's time field equals "local", a spinning progress indicator is shown. The animator
 * lives in the progress view's tag under R.id.iv_chat_progress. Detaching the row cancels it but
 * keeps the tag, and attaching restarts it if the indicator is still visible. Convert clears the
 * tag once the message is no longer local. Tapping the row opens the player for the video path.
 */
package com.melretia.onlinelibrary.binders;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.UserChatVideoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.PlayUtils;
import com.melretia.onlinelibrary.Utils.TimeUtils;
import com.melretia.onlinelibrary.activity.PlayVideoActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class UserVideoItemBinder extends QuickItemBinder<UserChatVideoEntity> {
    /**
     * Launch context for the player activity, used only in onClick.
     */
    private Activity activity;

    public UserVideoItemBinder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Rotates the view one full turn every 2500 ms, linearly and without end. Any previously
     * stored animator is cancelled first so that only one runs per view.
     */
    private void showAnim(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(2500);
        stopAnim(view);
        view.setTag(R.id.iv_chat_progress, anim);
        anim.start();
    }

    /**
     * Cancels without clearing the tag, which leaves the animator in place for
     * onViewAttachedToWindow to restart.
     */
    private void stopAnim(View view) {
        Object tag = view.getTag(R.id.iv_chat_progress);
        if (tag instanceof ObjectAnimator) {
            ((ObjectAnimator) tag).cancel();
        }
    }

    /**
     * Restarts the stored spinner when a row scrolls back into view. It needs a stored animator, a
     * visible indicator and an animator that is not already running. Example: a local upload
     * detached mid-spin is cancelled, and on reattach it starts again.
     */
    @Override
    public void onViewAttachedToWindow(@NotNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        View progress = holder.getView(R.id.iv_chat_progress);
        Object tag = progress.getTag(R.id.iv_chat_progress);
        if (tag instanceof ObjectAnimator && progress.getVisibility() == View.VISIBLE
                && !((ObjectAnimator) tag).isStarted()) {
            ((ObjectAnimator) tag).start();
        }
    }

    /**
     * Stops spinning while the row is off screen; the tag stays so the spin can resume on
     * reattach.
     */
    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        stopAnim(holder.getView(R.id.iv_chat_progress));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_send_video_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserChatVideoEntity data) {
        ImageView imageView = holder.getView(R.id.iv_chat_content);
        GlideUtil.loadVideo(getContext(), data.getPath(), imageView);
        GlideUtil.loadCircleImage(getContext(), data.getUsrAvartar(), (ImageView) holder.getView(R.id.civ_customer_headline));
        // An empty duration leaves tv_video_time as it was. Otherwise the integer is formatted by
        // TimeUtils and written into this holder.
        PlayUtils.getPlayTime(data.getPath(), new PlayUtils.DurationCallback() {
            @Override
            public void duration(String duration) {
                if (!TextUtils.isEmpty(duration)) {
                    int time = Integer.parseInt(duration);
                    holder.setText(R.id.tv_video_time, TimeUtils.stringForTime(time));
                }
            }
        });
        // "local" marks a message still being sent, so the indicator is shown and started.
        if (data.getTime().equals("local")) {
            View progress = holder.getView(R.id.iv_chat_progress);
            progress.setVisibility(View.VISIBLE);
            showAnim(progress);
        } else {
            View progress = holder.getView(R.id.iv_chat_progress);
            stopAnim(progress);
            // Clearing the tag here, which stopAnim does not do, keeps a reattach from restarting
            // the spinner of a finished message.
            progress.setTag(R.id.iv_chat_progress, null);
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, UserChatVideoEntity data, int position) {
        PlayVideoActivity.actionStart(activity, data.getPath());
    }

    public static class Differ extends DiffUtil.ItemCallback<UserChatVideoEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull UserChatVideoEntity oldItem, @NonNull UserChatVideoEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserChatVideoEntity oldItem, @NonNull UserChatVideoEntity newItem) {
            // Only the path is compared, so a change to the time field alone, such as leaving
            // "local", does not make this callback report different contents.
            return oldItem.getPath().equals(newItem.getPath());
        }
    }
}
