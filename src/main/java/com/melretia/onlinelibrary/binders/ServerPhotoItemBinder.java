/*
 * Shows an image message as a thumbnail with a sender avatar. Tapping the row opens the
 * full-screen preview activity for that single image. The Activity passed in is held only to
 * launch that preview. Differ treats rows with the same id as the same message and redraws one
 * only when the image path changes.
 */
package com.melretia.onlinelibrary.binders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.Entities.ServerChatPhotoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.PhotoPreviewForOnlineActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ServerPhotoItemBinder extends QuickItemBinder<ServerChatPhotoEntity> {
    /**
     * Launch context for the preview screen, used only in onClick.
     */
    private Activity activity;

    public ServerPhotoItemBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.server_send_photo_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, ServerChatPhotoEntity data) {
        ImageView imageView = holder.getView(R.id.iv_chat_content);
        // Loads a thumbnail of the path into the bubble through the shared Glide helper, using the
        // binder's own context.
        GlideUtil.loadThum(getContext(), data.getPath(), imageView);
        // User type 2 sets the customer-headline avatar view, and any other type sets the
        // user-headline view.
        if (data.getUserType() == 2) {
            holder.setImageResource(R.id.civ_customer_headline, R.mipmap.server_head_icon);
        } else {
            holder.setImageResource(R.id.civ_user_headline, R.mipmap.defalut_head);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ServerChatPhotoEntity data, int position) {
        super.onClick(holder, view, data, position);
        // The preview expects a list, so the one image is wrapped as a single PhotoEntity and
        // opened at index 0.
        ArrayList<PhotoEntity> photoEntities = new ArrayList<>();
        photoEntities.add(new PhotoEntity(data.getPath(), 1));
        PhotoPreviewForOnlineActivity.actionStart(activity, photoEntities, 0);
    }

    public static class Differ extends DiffUtil.ItemCallback<ServerChatPhotoEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull ServerChatPhotoEntity oldItem, @NonNull ServerChatPhotoEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ServerChatPhotoEntity oldItem, @NonNull ServerChatPhotoEntity newItem) {
            // Only the path is compared, so changes to other fields of the same message do not
            // trigger a redraw.
            return oldItem.getPath().equals(newItem.getPath());
        }
    }
}
