/*
 * Lists the voice packages of a category. Each row shows the title, play count, file count and a
 * rounded-corner cover, plus a corner badge for locked items when the stored show flag is 1.
 * addFresh appends new pages onto the same list the caller passed in, and clear empties it; both
 * redraw the whole list. A row tap hands its bound position and the whole list to the registered
 * OnRecyclerItemClickListener.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.entity.CategoryContent;
import com.talrevia.voice.utils.GlideLoadRoundenCornersUtil;
import com.talrevia.voice.utils.MathUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;

import java.util.List;

public class CategoryContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean hasMore = true, fadeTips = false;
    /**
     * The caller's list, kept by reference and changed in place by addFresh and clear.
     */
    private List<CategoryContent.DataBean> datas;
    private Context context;

    public CategoryContentListAdapter(List<CategoryContent.DataBean> datas, Context context, boolean hasMore) {
        this.datas = datas;
        this.context = context;
        this.hasMore = hasMore;
    }

    public void addFresh(List<CategoryContent.DataBean> dataBeans) {
        // Null or empty pages are ignored, so no redraw happens when a page returns nothing.
        if (dataBeans != null && dataBeans.size() > 0) {
            datas.addAll(dataBeans);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (datas.size() > 0) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type; onCreateViewHolder ignores it and inflates the
        // same layout each time.
        return position;
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private View NitemView;
        private TextView voicePackageName;
        private ImageView voicePackageImage, topPic;
        private TextView voicePlayCountTxt;
        private TextView tvCount;

        public NormalHolder(View itemView) {
            super(itemView);
            NitemView = itemView;
            voicePackageName = (TextView) itemView.findViewById(R.id.voice_package_item_title);
            voicePackageImage = (ImageView) itemView.findViewById(R.id.voice_package_item_image);
            topPic = (ImageView) itemView.findViewById(R.id.voice_package_item_top_pic);
            voicePlayCountTxt = (TextView) itemView.findViewById(R.id.voice_play_count_txt);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the night list item layout and only NormalHolder is
        // created, so the instanceof check in binding always passes.
        RecyclerView.ViewHolder holder = null;
        holder = new NormalHolder(LayoutInflater.from(context).inflate(R.layout.fragment_home_voicepackage_list_item_night, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            normalHolder.voicePackageName.setText(datas.get(position).getTitle());
            int playCount = datas.get(position).getPlayCount();
            // Counts strictly above 10000 go through MathUtil.div and get a "w" suffix; 10000
            // itself prints as "10000".
            if (10000 < playCount) {
                double div = MathUtil.getInstance().div(playCount);
                normalHolder.voicePlayCountTxt.setText(String.valueOf(div) + "w");
            } else {
                normalHolder.voicePlayCountTxt.setText("" + playCount);
            }


            // The badge shows only when the flag from SharedPreferencesUtil is exactly 1 and the
            // item's isLocked is 1. Any other unlock type, or either check failing, sets the badge
            // GONE, so a rebound holder keeps no stale badge.
            boolean  showLockedTag = SharedPreferencesUtil.getInstance().getIsShow(context)==1?true:false;
            if (showLockedTag && 1 == datas.get(position).getIsLocked()) {
                if (1 == datas.get(position).getUnlockType()) { //1 :广告解锁 2：会员解锁
                    normalHolder.topPic.setVisibility(View.VISIBLE);
                    normalHolder.topPic.setImageResource(R.mipmap.icon_item_voice_ad);
                } else if (2 == datas.get(position).getUnlockType()) {
                    normalHolder.topPic.setVisibility(View.VISIBLE);
                    normalHolder.topPic.setImageResource(R.mipmap.icon_item_voice_vip);
                } else {
                    normalHolder.topPic.setVisibility(View.GONE);
                }
            } else {
                normalHolder.topPic.setVisibility(View.GONE);
            }
            normalHolder.tvCount.setText(datas.get(position).getFileCount() + "条");
            GlideLoadRoundenCornersUtil.getInstance().glideLoad(context, datas.get(position).getImage(), normalHolder.voicePackageImage);
            // The listener captures the position from this bind and passes the adapter's live
            // list, so the receiver indexes into the same list.
            normalHolder.NitemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListene != null) {
                        mOnItemClickListene.onItemClick(position, datas);
                    }
                }
            });
        }
    }

    public int clickPosition = -1;

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    /**
     * item点击事件
     */
    public interface OnRecyclerItemClickListener {
        public void onItemClick(int position, List<CategoryContent.DataBean> datas);
    }


    /**
     * Null until setRecyclerItemClickListener is called; taps are ignored while it is null.
     */
    private OnRecyclerItemClickListener mOnItemClickListene;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener mOnItemClickListene) {
        this.mOnItemClickListene = mOnItemClickListene;
    }
}
