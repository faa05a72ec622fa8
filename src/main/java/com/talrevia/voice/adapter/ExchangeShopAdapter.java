/*
 * Shows a list of exchangeable goods in a RecyclerView. Each row shows the item name, a
 * daily-limit label built from getLimitQuantity and a coin-cost label built from getCoinNum. Data
 * enters through setData, which copies into the adapter's own list. The row whose position equals
 * clickPosition gets a larger, differently coloured title. A row click only forwards the position
 * and the whole list to the registered listener; the highlight moves only when the caller then
 * calls setClickPosition.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.entity.GoodList;

import java.util.ArrayList;
import java.util.List;

public class ExchangeShopAdapter extends RecyclerView.Adapter<ExchangeShopAdapter.ViewHolder> {
   private Context mContext;
   private OnRecyclerItemClickListener onVipTypeItemClickListener;
   private List<GoodList.DataBean> mDataList;

    /**
     * Row position to highlight; -1 matches no row, so nothing is highlighted until
     * setClickPosition is called.
     */
    public int clickPosition = -1;


    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<GoodList.DataBean> vipOptionsList);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleText;
        TextView countText;
        TextView coinText;


        public ViewHolder(View view) {
            super(view);
            rootView = view;
            titleText = view.findViewById(R.id.goods_title);
            countText = view.findViewById(R.id.goods_count);
            coinText = view.findViewById(R.id.goods_need_award_num);

        }
    }

    public ExchangeShopAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {

        // The list is created in the constructor and only cleared or refilled afterwards, so the
        // null branch is a guard rather than a normal state.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setClickPosition(int pos) {
        clickPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place, so beans must not be null: ArrayList.addAll throws
     * NullPointerException on a null collection. Later changes to beans do not reach the adapter
     * because its elements were copied.
     */
    public void setData(List<GoodList.DataBean> beans){
        if(mDataList != null){
            mDataList.clear();
            mDataList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        onVipTypeItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GoodList.DataBean vipOptionsBean = mDataList.get(position);
        String title = vipOptionsBean.getName();
        int count = vipOptionsBean.getLimitQuantity();
        int coinNum = vipOptionsBean.getCoinNum();


        holder.titleText.setText(title);
        holder.countText.setText("每日限量"+ count+"个");
        holder.coinText.setText(coinNum+"点券");
        // Both branches set colour and size because holders are recycled; without the else, a
        // reused view would keep the 20sp highlighted style on a normal row.
        if (clickPosition == position) {
            holder.titleText.setTextColor(mContext.getResources().getColor(R.color.vip_price));
            holder.titleText.setTextSize(20);
        } else {
            holder.titleText.setTextColor(mContext.getResources().getColor(R.color.text_default));
            holder.titleText.setTextSize(16);
        }

        // The listener is looked up at click time, so one registered after binding still receives
        // clicks; position is the value captured when this row was bound.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVipTypeItemClickListener != null) {
                    onVipTypeItemClickListener.onItemClick(position, mDataList);
                }

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exchange_goods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
}
