/*
 * Shows the same plan list and selection model as VipTypeAdapter, but with a second item layout
 * and richer text. The remark goes into detailPrice, the price line adds the plan name after a
 * slash, and the original price carries the currency sign. Rows bind into
 * VipTypeAdapter.ViewHolder, so the second layout has to provide the same five view ids that
 * holder looks up. clickPosition, set through setClickPosition, picks the highlighted row, and
 * taps report the position and list to the registered listener.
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

public class VipTypeAdapter2 extends RecyclerView.Adapter<VipTypeAdapter.ViewHolder> {

    private List<VipPriceInfo.DataBean.VipTypesBean> mDataList;
    private OnRecyclerItemClickListener onVipTypeItemClickListener;
    private Context mContext;
    /**
     * -1 means no row is highlighted; setClickPosition rebinds all rows after changing it.
     */
    public int clickPosition = -1;
    public VipTypeAdapter2(Context context, List<VipPriceInfo.DataBean.VipTypesBean> list) {
        mDataList = list;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // The list is used as passed in and must be non-null.
        return mDataList.size();
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    public void setOnVipTypeItemClickListener(OnRecyclerItemClickListener listener) {
        onVipTypeItemClickListener = listener;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(VipTypeAdapter.ViewHolder holder, final int position) {
        VipPriceInfo.DataBean.VipTypesBean vipType = mDataList.get(position);
        holder.priceName.setText(vipType.getName());
        holder.detailPrice.setText(vipType.getRemark());
        String discountPrice = MathUtil.getInstance().div((double) vipType.getDiscountPrice(), 100, 2);
        String initialPrice = MathUtil.getInstance().div((double) vipType.getInitialPrice(), 100, 2);
        // For example, a discountPrice of 1990 and the name Month render as the currency sign,
        // 1990/100 at scale 2, a slash, and then Month.
        holder.totalPrice.setText("\uffe5" + discountPrice + "/" + vipType.getName());
        // Unlike VipTypeAdapter, the currency sign sits in the label part, so only the amount is
        // struck through.
        SpanUtils.with(holder.matePrice).append("原价:\uffe5").append(initialPrice)
                .setStrikethrough()
                .create();
        // Each branch sets both colour and background, so a recycled holder drops the highlight.
        if (clickPosition == position) {
            holder.totalPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_E04B4B));
            holder.vipLayout.setBackgroundResource(R.drawable.shape_btn_ye_vip);
        } else {
            holder.totalPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.vipLayout.setBackgroundResource(R.drawable.shape_btn_gray);
        }

        // Captures the bound position; the caller gets the same list instance held by this
        // adapter.
        holder.vipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onVipTypeItemClickListener != null) {
                    onVipTypeItemClickListener.onItemClick(position, mDataList);
                }
            }
        });

    }


    /**
     * Wraps activity_vip_page_duration_item2 in VipTypeAdapter's holder type, which is the holder
     * type this adapter declares.
     */
    @Override
    public VipTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.activity_vip_page_duration_item2, parent, false);
        VipTypeAdapter.ViewHolder holder = new VipTypeAdapter.ViewHolder(view);
        return holder;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<VipPriceInfo.DataBean.VipTypesBean> vipTypes);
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
}
