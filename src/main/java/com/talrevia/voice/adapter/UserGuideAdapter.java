/*
 * Supplies six guide titles to a BaseAdapter, one text row per title. The titles live in a static
 * list that the constructor clears and rebuilds, so every instance shares the same entries.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrevia.voice.R;

import java.util.ArrayList;
import java.util.List;

public class UserGuideAdapter extends BaseAdapter {

    /**
     * Static, so constructing any new adapter clears and refills the list that existing instances
     * also read.
     */
    static List<String> floatWindowGuideList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    public UserGuideAdapter(Context context) {
        mContext = context;
        // initData reads string resources through mContext, so mContext must be assigned before
        // this call.
        initData();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return floatWindowGuideList.size();
    }

    @Override
    public Object getItem(int position) {
        return floatWindowGuideList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, since the titles carry no ids of their own.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses a recycled row when one is given, recovering its holder from the view tag set
        // when the row was inflated.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.user_guide_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.guideTxt.setText(floatWindowGuideList.get(position));
        return convertView;
    }

    private class ViewHolder{
        private TextView guideTxt;

        public ViewHolder(View itemView) {
            guideTxt = itemView.findViewById(R.id.float_window_guide_item_title);
        }
    }

    void initData() {
        if (!floatWindowGuideList.isEmpty()) {
            floatWindowGuideList.clear();
        }
        floatWindowGuideList.add("语音包在微信、QQ、抖音上使用");
        floatWindowGuideList.add("悬浮窗授权教程");
        floatWindowGuideList.add("悬浮窗在游戏内使用");
        floatWindowGuideList.add("OPPO在游戏使用悬浮窗打不开?");
        floatWindowGuideList.add(mContext.getString(R.string.extra_guide_1_title));
        floatWindowGuideList.add(mContext.getString(R.string.extra_guide_2_title));
    }
}
