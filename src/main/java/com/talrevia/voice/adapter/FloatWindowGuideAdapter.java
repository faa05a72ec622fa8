/*
 * Shows a fixed, text-only list of five floating-window permission guide titles, one for each of
 * five phone makers. It has no click handling or selection state. The rows come from a static list
 * that each constructor rebuilds.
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

public class FloatWindowGuideAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Static and shared by all instances, so constructing another adapter rebuilds the same list.
     */
    static List<String> floatWindowGuideList =  new ArrayList<>();
    public FloatWindowGuideAdapter(Context context) {
        initData();
        mContext = context;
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
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder convertViewHolder;
        if (convertView == null) {
            // With a null parent, the layout_* attributes on the item layout's root are ignored.
            convertView = mInflater.inflate(R.layout.float_window_guide_item, null);
            convertViewHolder = new ViewHolder(convertView);
            convertView.setTag(convertViewHolder);
        } else {
            convertViewHolder = (ViewHolder) convertView.getTag();
        }
        convertViewHolder.guideTxt.setText(floatWindowGuideList.get(position));

        return convertView;
    }


    private class ViewHolder {

        private TextView guideTxt;


        public ViewHolder(View view) {
            guideTxt = view.findViewById(R.id.float_window_guide_item_title);

        }
    }

   void initData(){
        // Clearing keeps the shared list at exactly five entries however many adapters are
        // created.
        if(!floatWindowGuideList.isEmpty()){
            floatWindowGuideList.clear();
        }
       floatWindowGuideList.add("oppo手机悬浮窗授权教程");
        floatWindowGuideList.add("vivo手机悬浮窗授权教程");
       floatWindowGuideList.add("华为手机悬浮窗授权教程");
       floatWindowGuideList.add("小米手机悬浮窗授权教程");
       floatWindowGuideList.add("魅族手机悬浮窗授权教程");


   }


}
