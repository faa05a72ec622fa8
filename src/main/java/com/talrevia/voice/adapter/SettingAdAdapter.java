/*
 * Shows a list of ad entries as an icon plus a title, and turns a tap on an icon into an action
 * chosen by the entry's ad type. onCreateViewHolder attaches the click listener once per holder.
 * At tap time the listener resolves the position and passes it to dealItemClick. That method
 * routes web-style entries through dealH5Ad to openWebsite, and the other handled type to
 * dealTtAd, which starts a video activity. mAdList and mContext are shared by binding and click
 * handling, and the list is only read here.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.ui.DrawNativeVideoTTActivity;
import com.talrevia.voice.ui.ExchangeShopActivity;
import com.talrevia.voice.ui.TaskListActivity;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.GlideLoadCircleUtil;
import com.talrevia.voice.utils.OpenWebPageUtil;

import java.util.List;

public class SettingAdAdapter extends RecyclerView.Adapter<SettingAdAdapter.ViewHolder> {
    /**
     * Held by reference from the caller; getItemCount treats null as empty, while binding and the
     * click path index into it directly.
     */
    private List<ADEntity.DataBean> mAdList;
    private Context mContext;

    public SettingAdAdapter(Context context, List<ADEntity.DataBean> list) {
        mAdList = list;
        mContext = context;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView adIcon;
        TextView adTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            adIcon = itemView.findViewById(R.id.ad_image);
            adTitle = itemView.findViewById(R.id.ad_name);
        }
    }

    @Override
    public int getItemCount() {
        return mAdList == null ? 0 : mAdList.size();
    }

    @Override
    public void onBindViewHolder(SettingAdAdapter.ViewHolder holder, int position) {
        // An entry with no icon URL (null or empty) gets the user_random drawable instead, which
        // also replaces any image left on a recycled holder.
        if (!TextUtils.isEmpty(mAdList.get(position).getAdIconUrl())) {
            GlideLoadCircleUtil.getInstance().glideLoad(mContext, mAdList.get(position).getAdIconUrl(), holder.adIcon);
        } else {
            holder.adIcon.setImageResource(R.drawable.user_random);
        }
        holder.adTitle.setText(mAdList.get(position).getAdTitle());
    }

    @Override
    public SettingAdAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_setting_random_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is set once per created holder rather than on each bind, so it asks
        // getAdapterPosition at tap time instead of capturing a bound position. Only the icon is
        // clickable, not the title.
        holder.adIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                dealItemClick(position);
            }
        });
        return holder;
    }

    private void dealItemClick(int position) {
        String adType = mAdList.get(position).getAdType();
        if (!TextUtils.isEmpty(adType)) {
            // Only the two literal types are acted on; an empty or any other ad type makes the tap
            // do nothing.
            switch (adType) {
                case "h5":
                    dealH5Ad(position);
                    break;
                case "toutiao":
                    dealTtAd(position);
                    break;
                default:
                    break;
            }
        }
    }

    private void dealTtAd(int position) {
        String adCodeId = mAdList.get(position).getAdCodeId();
        String adAppId = mAdList.get(position).getAdAppId();
        // Without a code id no activity is started; only the code id is passed on, under the extra
        // key tt_draw_native_video_codeId.
        if (TextUtils.isEmpty(adCodeId)) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an Activity
        // context.
        mContext.startActivity(new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(mContext, DrawNativeVideoTTActivity.class)
                .putExtra("tt_draw_native_video_codeId", adCodeId));
    }

    private void dealH5Ad(int position) {
        openWebsite(mAdList.get(position).getAdClickUrl(), mAdList.get(position).isWebview());
    }

    private void openWebsite(String url, int isWebview) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith(".apk")) {
            OpenWebPageUtil.getInstance(mContext).downloadApk(url, true);
            return;
        }
        if ("fyvoice://exchange_shop".equals(url)) {
            ActivityOpenUtil.getInstance().gotoPage(mContext, ExchangeShopActivity.class);
            return;
        }
        if ("fyvoice://everyday_task".equals(url)) {
            ActivityOpenUtil.getInstance().gotoPage(mContext, TaskListActivity.class);
            return;
        }
        OpenWebPageUtil.getInstance(mContext).openWebsite(url, isWebview);
    }
}
