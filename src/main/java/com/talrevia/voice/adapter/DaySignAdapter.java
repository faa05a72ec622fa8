/*
 * Shows a row of daily check-in cells with their name and coin reward. Each bind first resets a
 * cell to its plain look, then styles it. When logged in, the style comes from the item's
 * checkinStatus through dealSignStatus. When logged out, only the cell whose adapter position
 * equals TimeUtil's weekday is shown active, and every other cell is covered. Taps forward the
 * bound position and the adapter's list to the registered OnRecyclerItemClickListener.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrevia.voice.R;
import com.talrevia.voice.entity.CheckIn;
import com.talrevia.voice.utils.LoginJudge;
import com.talrevia.voice.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DaySignAdapter extends RecyclerView.Adapter<DaySignAdapter.ViewHolder> {

    private Context mContext;
    private List<CheckIn.DataBean> mDataList;
    public int clickPosition = -1;
    private OnRecyclerItemClickListener onVipTypeItemClickListener;


    static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout itemLayout;
        TextView dayTitle;
        TextView awardText;
        ImageView currentIcon;
        ImageView signedCover;
        ImageView signedChecked;
        ImageView resignIcon;

        public ViewHolder(View view) {
            super(view);
            itemLayout = (FrameLayout) view.findViewById(R.id.item_rl);
            dayTitle = (TextView) view.findViewById(R.id.sign_day_title);
            awardText = (TextView) view.findViewById(R.id.sign_award);
            currentIcon = (ImageView) view.findViewById(R.id.sign_current_iv);
            signedCover = (ImageView) view.findViewById(R.id.signed_cover);
            signedChecked = (ImageView) view.findViewById(R.id.signed_checked);
            resignIcon = (ImageView) view.findViewById(R.id.resign);
        }
    }

    public DaySignAdapter(Context context) {
        this.mContext = context;

        // Adapter-owned list that is never reassigned and is filled only by setData.
        mDataList = new ArrayList<CheckIn.DataBean>();
    }

    @Override
    public int getItemCount() {
        if (null == mDataList) {
            return 0;
        }

        return mDataList.size();
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    public void setData(List<CheckIn.DataBean> dataList) {
        if (null == mDataList) {
            return;
        }

        // Replaces the contents by copying, so the caller's list is not kept; a null argument
        // would throw in addAll.
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onVipTypeItemClickListener) {
        this.onVipTypeItemClickListener = onVipTypeItemClickListener;
    }


    /**
     * Acts only on known statuses. 1 disables the cell and shows the cover and check mark, and 2
     * only disables it. 0 loads the active icon and enables the cell, and 3 enables it and shows
     * the resign icon. Any other value keeps the reset look from onBindViewHolder, which is
     * disabled.
     */
    private void dealSignStatus(ViewHolder holder, int checkinStatus) {

        switch (checkinStatus) {
            case 1:
                holder.itemLayout.setEnabled(false);

                holder.signedCover.setVisibility(View.VISIBLE);
                holder.signedChecked.setVisibility(View.VISIBLE);
                break;

            case 2:
                holder.itemLayout.setEnabled(false);
                break;

            case 0:
                Glide.with(mContext).load(R.drawable.sign_active).into(holder.currentIcon);

                holder.itemLayout.setEnabled(true);

                break;
            case 3:
                holder.itemLayout.setEnabled(true);
                holder.resignIcon.setVisibility(View.VISIBLE);
                break;

            default:
                break;

        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        CheckIn.DataBean checkIn = mDataList.get(position);

        holder.dayTitle.setText(checkIn.getName());

        int coinNum = checkIn.getCoinNum();
        holder.awardText.setText(coinNum + "点券");

        // Everything dealSignStatus may turn on is reset here first, because holders are reused
        // and the status cases never undo another case's changes.
        Glide.with(mContext).load(R.drawable.day_sign_normal).into(holder.currentIcon);

        holder.signedCover.setVisibility(View.GONE);
        holder.signedChecked.setVisibility(View.GONE);
        holder.resignIcon.setVisibility(View.GONE);

        // Disabled by default; only the branches below enable a cell.
        holder.itemLayout.setEnabled(false);

        int checkinStatus = checkIn.getCheckinStatus();

        if (LoginJudge.getInstance().isLoginStatus(mContext)) {
            dealSignStatus(holder, checkinStatus);

        } else {
            int weekDay = TimeUtil.getInstance().getWeekDay();
            // Compares with the adapter position, not the bound position; for example, if
            // getWeekDay returns 2, only the third cell gets the active icon and is enabled.
            if (holder.getAdapterPosition() == weekDay) {
                Glide.with(mContext).load(R.drawable.sign_active).into(holder.currentIcon);

                holder.itemLayout.setEnabled(true);
            } else {
                // While logged out, every other cell, earlier or later, gets the cover.
                holder.signedCover.setVisibility(View.VISIBLE);
            }
        }

        // The listener is set on every cell; whether a tap reaches it depends on the enabled state
        // set above.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_sign, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * item点击事件
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<CheckIn.DataBean> dataList);
    }
}
