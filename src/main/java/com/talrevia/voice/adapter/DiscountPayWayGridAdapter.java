/*
 * Supplies a grid of payment-way names for a VIP discount offer. The entry at clickPosition is
 * drawn with the checked background and colour, and all others are drawn unchecked.
 * setClickPosition changes the selection and redraws the grid; the list passed to the constructor
 * is held by reference.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.entity.VipDiscount;

import java.util.List;

public class DiscountPayWayGridAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<VipDiscount.DataBean.PayWaysBean> mDataList;
    private Context mContext;

    public DiscountPayWayGridAdapter(Context context, List<VipDiscount.DataBean.PayWaysBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDataList = data;
    }

    public int getCount() {
        // A null list counts as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    public Object getItem(int position) {
        return mDataList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * -1 means no entry is highlighted.
     */
    public int clickPosition = -1;

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // Inflates only when no recycled view is offered; the ViewHolder is stored in the tag, so
        // a reused view skips findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gridview_item_discount_vip, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        VipDiscount.DataBean.PayWaysBean payWayItem = mDataList.get(position);

        mHolder.payWayNameTextView.setText(payWayItem.getName());

        // Both branches set the background and text colour, so a recycled view never keeps the
        // look of its previous position.
        if (clickPosition == position) {
            mHolder.payWayNameTextView.setBackgroundResource(R.drawable.shape_btn_discount_checked);
            mHolder.payWayNameTextView.setTextColor(mContext.getResources().getColor(R.color.vip_type_btn_outer));

        } else {
            mHolder.payWayNameTextView.setBackgroundResource(R.drawable.shape_btn_discount_unchecked);
            mHolder.payWayNameTextView.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        }

        return convertView;
    }


    static class ViewHolder {
        private TextView payWayNameTextView;

        public ViewHolder(View view) {
            payWayNameTextView = (TextView) view.findViewById(R.id.vip_pay_type_name_tv);
        }
    }
}
