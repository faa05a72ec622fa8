/*
 * Shows the user's favourited voice packages, mixing normal rows with feed ad rows chosen by each
 * item's itemType. Tapping a normal row starts ContentDetailActivity with the content id.
 * Long-pressing asks for confirmation, then asks VoicePackageEngine to delete the favourite. On
 * success the row is located by favourite id and removed, and the shortened list is passed to
 * DeleteFavEvent; on failure the message goes to LoginInvalidDealUtil. The adapter owns its list,
 * which is filled only through bindRecyclerViewData and emptied by removeData or a successful
 * delete.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.entity.VoiceCollection;
import com.talrevia.voice.lisener.DeleteFavCallBack;
import com.talrevia.voice.lisener.DeleteFavEvent;
import com.talrevia.voice.ui.ContentDetailActivity;
import com.talrevia.voice.utils.GlideLoadCircleUtil;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<VoiceCollection.DataBean> datas;
    private DeleteFavEvent deleteFavEvent;

    // flow ad item
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    /**
     * Matches the itemType value that data items carry for ad rows; any other itemType is drawn as
     * a normal row.
     */
    private static final int ITEM_VIEW_TYPE_FLOW_AD = 3;


    class NormalViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        private TextView voicePackageName;
        private TextView voicePackageSize;
        private TextView voicePackageFileCount;
        private ImageView voicePackageImage;

        public NormalViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            voicePackageName = (TextView) itemView.findViewById(R.id.voice_package_item_title);
            voicePackageSize = (TextView) itemView.findViewById(R.id.voice_package_item_size);
            voicePackageFileCount = (TextView) itemView.findViewById(R.id.voice_package_file_count);
            voicePackageImage = (ImageView) itemView.findViewById(R.id.voice_package_item_image);
        }
    }

    class FlowAdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout flowAdContainer;

        FlowAdViewHolder(View itemView) {
            super(itemView);
            flowAdContainer = itemView.findViewById(R.id.ff_flow_ad_container);
        }
    }

    public CollectionAdapter(Context context, DeleteFavEvent deleteFavEvent) {
        this.context = context;
        this.deleteFavEvent = deleteFavEvent;
        // Adapter-owned list that is never reassigned, so the null checks in this class always
        // find a list.
        datas = new ArrayList<>();
    }

    public void bindRecyclerViewData(List<VoiceCollection.DataBean> dataBeans) {
        if (datas != null) {
            // Copies the given items into the owned list, replacing previous contents; a null
            // argument would throw in addAll.
            datas.clear();
            datas.addAll(dataBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (null == datas) {
            return 0;
        } else {
            return datas.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item with itemType 3 gets FlowAdViewHolder, while one with 0 or 1 gets
        // NormalViewHolder.
        if (ITEM_VIEW_TYPE_FLOW_AD == datas.get(position).getItemType()) {
            return ITEM_VIEW_TYPE_FLOW_AD;
        } else {
            return ITEM_VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).voicePackageName.setText(datas.get(position).getContent().getTitle());
            ((NormalViewHolder) holder).voicePackageSize.setText(datas.get(position).getContent().getFileSize());
            ((NormalViewHolder) holder).voicePackageFileCount.setText("共" + datas.get(position).getContent().getFileCount() + "个文件");
            GlideLoadCircleUtil.getInstance().glideLoad(context, datas.get(position).getContent().getImage(), ((NormalViewHolder) holder).voicePackageImage);
            ((NormalViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows rows shifted by earlier deletions.
                    int contentId = datas.get(holder.getAdapterPosition()).getContent().getId();

                    Intent intent = new Intent(context, ContentDetailActivity.class);
                    intent.putExtra("contentId", contentId);
                    // Needed when starting an activity from a Context that is not an Activity, and
                    // context here is only known to be a Context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

            ((NormalViewHolder) holder).rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This position is captured when the dialog opens. On success the row is found
                    // again by its id before removal.
                    int favId = datas.get(holder.getAdapterPosition()).getId();
                    showDigDeleteFav(favId, holder.getAdapterPosition());
                    return true;
                }
            });

        } else if (holder instanceof FlowAdViewHolder) {
            // Ad rows carry the ad view itself; when it is missing, the method returns without
            // touching the container.
            BaseAdNativeExpressView baseAdNativeExpressView = datas.get(holder.getAdapterPosition()).getFeedAd();

            if (null == baseAdNativeExpressView) return;

            FlowAdViewHolder flowAdViewHolder = (FlowAdViewHolder) holder;
            baseAdNativeExpressView.renderAD(flowAdViewHolder.flowAdContainer);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the ad type inflates the normal list layout.
        if (viewType != ITEM_VIEW_TYPE_FLOW_AD) {
            return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_home_voicepackage_list_item, parent, false));
        } else {
            return new FlowAdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ad_flow, parent, false));
        }
    }

    public void removeData() {
        if (datas != null) {
            // Refreshes only when something was actually removed.
            if (datas.size() > 0) {
                datas.clear();
                notifyDataSetChanged();
            }
        }
    }


    /**
     * Shared handler that deleteCollection reuses for both outcomes; success expects an index
     * already resolved against the current list.
     */
    private DeleteFavCallBack deleteFavCallBack = new DeleteFavCallBack() {
        @Override
        public void fail(String msg) {
            // Failure messages go, with the context, to LoginInvalidDealUtil; no toast is shown
            // here.
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(context, msg);
        }

        @Override
        public void success(int position) {
            TipsUtil.getInstance().showToast(context, "取消收藏成功！");
            // Removes by the given index, then hands the shortened list to deleteFavEvent if one
            // is set.
            datas.remove(position);
            notifyDataSetChanged();
            if (null == deleteFavEvent) return;
            deleteFavEvent.deleteFavSuccess(datas);
        }
    };

    private void deleteCollection(final int favId, int position) {
        // The position handed to the engine is not used when its reply arrives. Success
        // re-resolves the row by favId, since the list may have been rebound or shortened while
        // the request was out.
        VoicePackageEngine.getInstance(context).deleteFav(favId, position, new DeleteFavCallBack() {
            @Override
            public void fail(String msg) {
                deleteFavCallBack.fail(msg);
            }

            @Override
            public void success(int ignored) {
                // Example: with the list [ad, fav 7, fav 9], deleting 9 gives index 2; if 9 is no
                // longer present, only the toast is shown and nothing is removed.
                int index = indexOfFav(favId);
                if (index >= 0) {
                    deleteFavCallBack.success(index);
                } else {
                    TipsUtil.getInstance().showToast(context, "取消收藏成功！");
                }
            }
        });
    }

    private int indexOfFav(int favId) {
        // Ad rows are skipped so only normal rows can match; the first match wins, and -1 means
        // none matched.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getItemType() != ITEM_VIEW_TYPE_FLOW_AD && datas.get(i).getId() == favId) {
                return i;
            }
        }
        return -1;
    }

    private void showDigDeleteFav(final int favId, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("取消收藏?");
        builder.setTitle("提示");

        // Confirming starts the delete request; nothing is removed until the engine reports
        // success.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteCollection(favId, position);
            }
        });

        // Cancel has no action beyond the dialog's own dismissal.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();
    }

}
