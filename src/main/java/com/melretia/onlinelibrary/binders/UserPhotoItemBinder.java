/*
 * Shows an image sent by the user as a thumbnail with a circular avatar. While the entity's time
 * field equals "local", a rotating progress indicator is shown. The running animator is stored on
 * the progress view's tag under R.id.iv_chat_progress, so convert can find and cancel it when a
 * recycled holder is rebound. Tapping the row opens the single image in the preview activity.
 */
package com.melretia.onlinelibrary.binders;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.Entities.UserChatPhotoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.PhotoPreviewForOnlineActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class UserPhotoItemBinder extends QuickItemBinder<UserChatPhotoEntity> {
    /**
     * Launch context for the preview screen, used only in onClick.
     */
    private Activity activity;

    public UserPhotoItemBinder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Rotates the view through 0 to 360 degrees every 2500 ms, linearly and without end. Any
     * earlier animator on the same view is cancelled first, so rebinding the same holder never
     * leaves two animators spinning one view.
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
     * Cancels the stored animator and clears the tag, so a later showAnim or stopAnim finds
     * nothing left to stop.
     */
    private void stopAnim(View view) {
        Object tag = view.getTag(R.id.iv_chat_progress);
        if (tag instanceof ObjectAnimator) {
            ((ObjectAnimator) tag).cancel();
        }
        view.setTag(R.id.iv_chat_progress, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_send_photo_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserChatPhotoEntity data) {
        ImageView imageView = holder.getView(R.id.iv_chat_content);
        GlideUtil.loadThum(getContext(), data.getPath(), imageView);
        GlideUtil.loadCircleImage(getContext(), data.getUserAvartar(), (ImageView) holder.getView(R.id.civ_customer_headline));
        // "local" marks a message still being sent: it shows and spins the indicator. Any other
        // value stops the indicator and hides it.
        if (data.getTime().equals("local")) {
            View progress = holder.getView(R.id.iv_chat_progress);
            progress.setVisibility(View.VISIBLE);
            showAnim(progress);
        } else {
            View progress = holder.getView(R.id.iv_chat_progress);
            stopAnim(progress);
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, UserChatPhotoEntity data, int position) {
        super.onClick(holder, view, data, position);
        // The image is wrapped as a one-element list and previewed from index 0.
        ArrayList<PhotoEntity> photoEntities = new ArrayList<>();
        photoEntities.add(new PhotoEntity(data.getPath(), 1));
        PhotoPreviewForOnlineActivity.actionStart(activity, photoEntities, 0);
    }

    public static class Differ extends DiffUtil.ItemCallback<UserChatPhotoEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull UserChatPhotoEntity oldItem, @NonNull UserChatPhotoEntity newItem) {
            // Id and path together define identity, so the same id with a new path counts as a
            // different item and is removed and inserted rather than changed.
            return oldItem.getId() == newItem.getId() && oldItem.getPath().equals(newItem.getPath());
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserChatPhotoEntity oldItem, @NonNull UserChatPhotoEntity newItem) {
            // With identity already requiring an equal id and path, this check is true whenever
            // areItemsTheSame is true.
            return oldItem.getId() == newItem.getId() && oldItem.getPath().equals(newItem.getPath());
        }
    }
}
