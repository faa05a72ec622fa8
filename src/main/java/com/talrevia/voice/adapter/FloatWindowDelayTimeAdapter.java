/*
 * Offers the delayed-play choices in a ListView: "off" followed by several delays in seconds.
 * Tapping a row records it as clicked, redraws the list so only that row shows the check icon and
 * the playing colour, and then passes the position and label to DelayTimeCallback.
 * setSelectedPosition sets the marked row without redrawing, for use before the list is shown.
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
import com.talrevia.voice.lisener.DelayTimeCallback;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowDelayTimeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * -1 marks no row until a tap or setSelectedPosition.
     */
    private int clickPositon = -1;
    /**
     * Static, so every instance shares one list; each constructor rebuilds it through initData.
     */
    static List<String> delayTimeList =  new ArrayList<>();
    private DelayTimeCallback delayTimeCallback;
    public FloatWindowDelayTimeAdapter(Context context) {
        initData();
        mContext = context;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return delayTimeList.size();
    }

    @Override
    public Object getItem(int position) {
        return delayTimeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder convertViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.float_window_delay_time_item, null);
            convertViewHolder = new ViewHolder(convertView);
            convertView.setTag(convertViewHolder);
        } else {
            convertViewHolder = (ViewHolder) convertView.getTag();
        }
        convertViewHolder.delayTimeTxt.setText(delayTimeList.get(position));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPositon = position;
                // The refresh happens before the callback, so the marker has already moved when
                // the callback runs.
                notifyDataSetChanged();
                if(null != delayTimeCallback){
                    delayTimeCallback.delayTime(position,delayTimeList.get(position));
                }

            }
        });

        // Both branches set visibility and colour because convertView is reused; INVISIBLE keeps
        // the icon's space so the text does not shift.
        if (clickPositon == position) {
            convertViewHolder.radioButton.setVisibility(View.VISIBLE);
            convertViewHolder.delayTimeTxt.setTextColor(mContext.getResources().getColor(R.color.text_float_playing));
        } else {
            convertViewHolder.radioButton.setVisibility(View.INVISIBLE);
            convertViewHolder.delayTimeTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        return convertView;
    }


    private class ViewHolder {

        private ImageView radioButton;
        private TextView delayTimeTxt;


        public ViewHolder(View view) {
            delayTimeTxt = view.findViewById(R.id.delay_time_item);
            radioButton =  view.findViewById(R.id.delay_time_right_iv);

        }
    }

   // "Off" followed by delays of 2 to 10 seconds in steps of 2
   void initData(){
        // Clearing first stops entries from doubling when a second adapter is constructed, since
        // the list is static.
        if(!delayTimeList.isEmpty()){
            delayTimeList.clear();
        }
        delayTimeList.add("不开启");
        // Position 0 is "off" and position k is 2k seconds, e.g. position 3 gives "6秒后"; the list
        // ends with six entries.
        for(int i = 2 ; i<=10 ;i+=2){
            delayTimeList.add(i + "秒后");
        }
   }


    public void setDelayTimeCallback(DelayTimeCallback delayTimeCallback) {
        this.delayTimeCallback = delayTimeCallback;
    }


    /**
     * Does not call notifyDataSetChanged, so a list that is already on screen keeps its old marker
     * until it is redrawn.
     */
    public void setSelectedPosition(int pfloatID){
        clickPositon = pfloatID;
    }
}
