/*
 * Lists search results in a RecyclerView: each row shows a title, size, file count and an image
 * that GlideLoadCircleUtil loads. The adapter keeps its own list, which setData and clearAll
 * refill or empty, and a tap hands the row position plus the whole list to an optional listener.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.entity.SearchContent;
import com.talrevia.voice.utils.GlideLoadCircleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :搜索列表适配器
 */
public class SearchContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Created in the constructor and only cleared or refilled afterwards, never replaced.
     */
    private List<SearchContent.DataBean> mContentDateList;
    private LayoutInflater mInflater;

    /**
     * Optional; a tap with no listener set does nothing.
     */
    private OnRecyclerItemClickListener mOnItemClickListene;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListene = onItemClickListener;
    }

    public interface OnRecyclerItemClickListener {
        /**
         * The whole list comes with the position, so the receiver can read the tapped item or its
         * neighbours.
         */
        void onItemClick(int position, List<SearchContent.DataBean> contentList);
    }

    public SearchContentAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mContentDateList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the root layout_* attributes of the item layout are not applied.
        View inflate = mInflater.inflate(R.layout.fragment_search_content_list_item, null);
        return new NormalViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalView = (NormalViewHolder) holder;
            SearchContent.DataBean dataBean = mContentDateList.get(position);
            // A null entry binds nothing, leaving whatever the recycled holder last showed.
            if (dataBean != null) {
                if (normalView.name != null)
                    normalView.name.setText(dataBean.getTitle());//标题
                normalView.size.setText(dataBean.getFileSize());//大小
                // Example: a file count of 3 shows as "共3个文件".
                normalView.fileCount.setText("共" + dataBean.getFileCount() + "个文件");//文件数量

                GlideLoadCircleUtil.getInstance().glideLoad(mContext, dataBean.getImage(), normalView.image);

                // Set on every bind so the captured position matches the item now shown.
                normalView.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListene != null) {
                            mOnItemClickListene.onItemClick(position, mContentDateList);
                        }
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return mContentDateList == null ? 0 : mContentDateList.size();
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        private View item;
        private ImageView image;
        private TextView name;
        private TextView size;
        private TextView fileCount;

        public NormalViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            image = (ImageView) itemView.findViewById(R.id.search_content_item_image);
            name = (TextView) itemView.findViewById(R.id.search_content_item_title);
            size = (TextView) itemView.findViewById(R.id.search_content_item_size);
            fileCount = (TextView) itemView.findViewById(R.id.search_content_file_count);
        }
    }

    public void clearAll() {
        if (mContentDateList != null) {
            mContentDateList.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * Every path ends in exactly one refresh. A non-empty list is copied in, an empty list goes
     * through clearAll, and null leaves the list cleared. The elements are copied into the
     * adapter's own list, so later changes to newList do not reach it.
     */
    public void setData(List<SearchContent.DataBean> newList) {
        if (mContentDateList != null) {
            mContentDateList.clear();
        }
        if (newList != null) {
            if (newList.size() > 0) {
                mContentDateList.addAll(newList);
                notifyDataSetChanged();
            } else {
                clearAll();
            }
        } else {
            notifyDataSetChanged();
        }
    }
}
