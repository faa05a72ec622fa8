/*
 * Lists voice collections by title in a RecyclerView for the floating window. setData copies the
 * given beans into the adapter's own list, and a null or empty argument leaves the list empty. A
 * click on a row passes the bound position and the live list to the listener registered through
 * setRecyclerItemClickListener. getItemViewType returns the position, so a holder created for one
 * position is never rebound to another.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.entity.VoiceCollection;
import com.talrevia.voice.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowCollctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Created here and never reassigned, so it is the adapter's own copy that setData clears and
     * refills.
     */
    private List<VoiceCollection.DataBean> mList = new ArrayList<>();
    public int clickPosition = -1;

    public interface  OnRecyclerItemClickListener{
        void onItemClick(int position,List<VoiceCollection.DataBean> list);
    }


    public FloatWindowCollctionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (mList != null ? mList.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            // The row text is the title of the bean's content object; getContent must not return
            // null for any bound bean.
            normalHolder.VoicePackageNameTxt.setText(mList.get(position).getContent().getTitle());

            normalHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, a click does nothing and nothing is logged.
                    if (mOnItemClickListene != null){
                        mOnItemClickListene.onItemClick(position,mList);
                        LogUtils.e("floatWind---"+"Adapter"+"中---"+"点击事件"+"------");
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent ignores the layout_* attributes on the item layout's root,
        // because no parent exists to build layout params from.
        View view = LayoutInflater.from(context).inflate(R.layout.float_window_fav_list_view_item, null);
        return new NormalHolder(view);
    }


    public void setClickPosition(int pos) {
        clickPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input clears the list. Either way the view is refreshed.
     */
    public void setData(List<VoiceCollection.DataBean> dataBeans){
       if(mList != null){
           mList.clear();
       }
         if(dataBeans != null && dataBeans.size()>0){
            mList.addAll(dataBeans);
        }
        notifyDataSetChanged();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView VoicePackageNameTxt;
        private TextView VoicePackageFileCountTxt;
        private View item;

        public NormalHolder(View itemView) {
            super(itemView);
            this.item = itemView;
            VoicePackageNameTxt = itemView.findViewById(R.id.float_window_voice_package_item_title);
            VoicePackageFileCountTxt = itemView.findViewById(R.id.float_window_voice_package_file_count);
        }
    }

    /**
     * Read at click time, not at bind time, so it may be set or replaced after the list has been
     * shown.
     */
    private FloatWindowCollctionAdapter.OnRecyclerItemClickListener mOnItemClickListene;

    public void setRecyclerItemClickListener(FloatWindowCollctionAdapter.OnRecyclerItemClickListener listener) {
        this.mOnItemClickListene = listener;

    }

    // Every position gets its own view type, so views are not recycled across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
