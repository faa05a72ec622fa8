/*
 * Shows searched voice files as a numbered list of titles in a RecyclerView. The adapter owns its
 * list, which setData and clearAll replace or empty, and a tap hands the row position and the
 * whole list to an optional listener.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.entity.SearchFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :搜索文件列表适配器
 */
public class SearchFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Created in the constructor and only cleared or refilled later, never replaced.
     */
    private List<SearchFile.DataBean> mFileDateList;

    /**
     * Optional; a tap with no listener set does nothing.
     */
    private OnRecyclerItemClickListener mOnItemClickListene;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListene = onItemClickListener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<SearchFile.DataBean> voiceList);
    }


    public SearchFileAdapter(Context context) {
        mContext = context;
        mFileDateList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the stored context. A null parent means the root layout_*
        // attributes are not applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_search_file_item, null);
        return new NormalViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalView = (NormalViewHolder) holder;
            SearchFile.DataBean dataBean = mFileDateList.get(position);
            normalView.fileName.setText(dataBean.getTitle());//文件名称
            // Numbering is 1-based: position 0 shows "1.".
            normalView.fileNo.setText((position + 1) + ".");//文件序号
            dataBean.getContentId();

            // The listener is set again on each bind so that the captured position matches the
            // current row.
            normalView.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListene != null) {
                        mOnItemClickListene.onItemClick(position, mFileDateList);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mFileDateList == null ? 0 : mFileDateList.size();
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        private View item;
        private TextView fileName;
        private TextView fileNo;

        public NormalViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            fileName = (TextView) itemView.findViewById(R.id.tv_name);
            fileNo = (TextView) itemView.findViewById(R.id.tv_id);
        }
    }

    public void clearAll() {
        if (mFileDateList != null) {
            mFileDateList.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * A non-empty list is copied in, an empty list goes through clearAll, and null leaves the list
     * empty. Each path ends with one refresh.
     */
    public void setData(List<SearchFile.DataBean> newList) {
        if (mFileDateList != null) {
            mFileDateList.clear();
        }
        if (newList != null) {
            if (newList.size() > 0) {
                mFileDateList.addAll(newList);
                notifyDataSetChanged();
            } else {
                clearAll();
            }
        } else {
            notifyDataSetChanged();
        }

    }
}
