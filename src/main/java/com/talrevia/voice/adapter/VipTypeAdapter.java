/*
 * Lists VIP plan options, each with a name, a discounted price and a struck-through original
 * price, and highlights one selected plan. Prices are stored as integers and divided by 100
 * through MathUtil before display. The selected index lives in clickPosition, and setClickPosition
 * changes it and rebinds all rows. Row taps go to the listener with the position and the full plan
 * list, and the caller decides whether to move the selection.
 */
package com.talrevia.voice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.talrevia.voice.R;
import com.talrevia.voice.entity.VipPriceInfo;
import com.talrevia.voice.utils.MathUtil;

import java.util.List;

public class VipTypeAdapter extends RecyclerView.Adapter<VipTypeAdapter.ViewHolder> {

    private List<VipPriceInfo.DataBean.VipTypesBean> mDataList;
    private OnRecyclerItemClickListener onVipTypeItemClickListener;
    private Context mContext;
    /**
     * Index of the highlighted plan; -1, or any value outside the list, highlights no row.
     */
    public int clickPosition = -1;

    public VipTypeAdapter(Context context, List<VipPriceInfo.DataBean.VipTypesBean> list) {
        mDataList = list;
        mContext = context;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView priceName;
        TextView detailPrice;
        TextView totalPrice;
        TextView matePrice;
        RelativeLayout vipLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            priceName = itemView.findViewById(R.id.tv_price_name);
            detailPrice = itemView.findViewById(R.id.tv_detail_price);
            totalPrice = itemView.findViewById(R.id.tv_totle_price);
            matePrice = itemView.findViewById(R.id.tv_mate_price);
            vipLayout = itemView.findViewById(R.id.vip_layout);
        }
    }

    @Override
    public int getItemCount() {
        // The list is used exactly as passed in and must be non-null here.
        return mDataList.size();
    }

    /**
     * Rebinds every row so both the old and the new selection repaint.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    public void setOnVipTypeItemClickListener(OnRecyclerItemClickListener listener) {
        onVipTypeItemClickListener = listener;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VipPriceInfo.DataBean.VipTypesBean vipType = mDataList.get(position);
        holder.priceName.setText(vipType.getName());

        // Stored prices are divided by 100 at scale 2; for example, 1990 becomes 1990/100 = 19.90.
        // The detailPrice view is looked up but not filled by this adapter.
        String discountPrice = MathUtil.getInstance().div((double) vipType.getDiscountPrice(), 100, 2);
        String initialPrice = MathUtil.getInstance().div((double) vipType.getInitialPrice(), 100, 2);
        // The discounted price is prefixed with the fullwidth currency sign U+FFE5. In the
        // original-price line, setStrikethrough applies to the last appended part, so only the
        // amount is struck through, not the label.
        holder.totalPrice.setText("\uffe5" + discountPrice);
        SpanUtils.with(holder.matePrice).append("原价:").append(initialPrice)
                .setStrikethrough()
                .create();
        // Each branch sets both text colour and background, so a recycled holder loses the
        // selected look.
        if (clickPosition == position) {
            holder.totalPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_E04B4B));
            holder.vipLayout.setBackgroundResource(R.drawable.shape_btn_ye_vip);
        } else {
            holder.totalPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.vipLayout.setBackgroundResource(R.drawable.shape_btn_gray);
        }

        // The listener captures the bound position and passes the shared list, from which the
        // caller reads the chosen plan.
        holder.vipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onVipTypeItemClickListener != null) {
                    onVipTypeItemClickListener.onItemClick(position, mDataList);
                }
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.activity_vip_page_duration_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<VipPriceInfo.DataBean.VipTypesBean> vipTypes);
    }


}
