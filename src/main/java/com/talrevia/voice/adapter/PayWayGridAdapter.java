/*
 * Fills a grid of payment-way choices from the PayWaysBean list. Each cell shows the way's name,
 * its image loaded through GlideLoadCircleUtil, and a selected or unselected mark. The selection
 * is the single index clickPosition, and setClickPosition stores a new index and redraws so only
 * the matching cell shows the selected mark.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.entity.VipPriceInfo;
import com.talrevia.voice.utils.GlideLoadCircleUtil;

import java.util.List;

public class PayWayGridAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * -1 means nothing is selected, so every cell shows the unselected mark. Writing this public
     * field directly does not redraw; setClickPosition does.
     */
    public int clickPosition = -1;
    private List<VipPriceInfo.DataBean.PayWaysBean> mDataList;

    public PayWayGridAdapter(Context ct, List<VipPriceInfo.DataBean.PayWaysBean> dataList) {
        mInflater = LayoutInflater.from(ct);
        this.mContext = ct;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_vip_page_payway_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VipPriceInfo.DataBean.PayWaysBean data = mDataList.get(position);

        // The image is loaded on every bind, so a recycled cell shows the current item's image.
        GlideLoadCircleUtil.getInstance().glideLoad(mContext,data.getImage(),holder.typeIcon);
        holder.typeNameText.setText(data.getName());
        // Both branches set the mark explicitly because recycled cells could otherwise keep
        // another position's selected state.
        if(clickPosition == position){
            holder.clickIcon.setImageResource(R.mipmap.vip_select_icon);
        }else{
            holder.clickIcon.setImageResource(R.mipmap.vip_unselect_icon);
        }
        return convertView;
    }

    public void setClickPosition(int position){
        clickPosition = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView typeNameText;
        ImageView typeIcon;
        ImageView clickIcon;
        public ViewHolder(View itemView) {
            typeNameText = (TextView) itemView.findViewById(R.id.vip_pay_type_name_tv);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
            clickIcon = (ImageView) itemView.findViewById(R.id.iv_click);
        }
    }
}
