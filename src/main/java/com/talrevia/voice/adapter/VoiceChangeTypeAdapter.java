/*
 * Shows voice effect choices as an image with a title and tells one listener which image was
 * tapped. setData copies the given effects into the adapter's own list. setClickPosition records
 * the selected index and whether playback is running, then rebinds all rows. After that rebind the
 * selected row shows its hover image and, while playing, the other images are disabled. The
 * listener receives the position and the internal list.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.entity.VoiceChangeType;

import java.util.ArrayList;
import java.util.List;

public class VoiceChangeTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<VoiceChangeType> mList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnItemClickListene;


    private int mCreateType;

    public VoiceChangeTypeAdapter(Context context) {
        mContext = context;
    }

    // Currently selected item; -1 means none
    public int clickPosition = -1;
    /**
     * Set by setClickPosition; while true, every image except the selected one is disabled.
     */
    public boolean mIsPlay;

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for that same position. onCreateViewHolder ignores the type and builds the same
        // layout each time.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            VoiceChangeType item = mList.get(position);
            // getrId is used as a drawable resource id and loaded through the context.
            normalHolder.voiceTypePic.setImageDrawable(mContext.getDrawable(item.getrId()));
            normalHolder.title.setText(item.getName());
            // Only the image is clickable; the listener captures the bound position and receives
            // the internal list.
            normalHolder.voiceTypePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListene != null) {
                        mOnItemClickListene.onItemClick(position, mList);
                    }
                }
            });

            // The selected row's enabled flag is not set here, so it keeps whatever value its
            // holder had after its last bind.
            if (clickPosition == position) {
                normalHolder.hoverPic.setVisibility(View.VISIBLE);
            } else {
                normalHolder.hoverPic.setVisibility(View.GONE);
                if (mIsPlay) {
                    normalHolder.voiceTypePic.setEnabled(false);
                } else {
                    normalHolder.voiceTypePic.setEnabled(true);
                }

            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the XML layout params of the root are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_voice_change_type, null);

        RecyclerView.ViewHolder holder = new NormalHolder(view);

        return holder;
    }


    class NormalHolder extends RecyclerView.ViewHolder {
        private View item;
        private ImageView voiceTypePic;
        private ImageView hoverPic;
        private TextView title;

        public NormalHolder(View item) {
            super(item);
            this.item = item;
            voiceTypePic = item.findViewById(R.id.item_voice_type_pic);
            hoverPic = item.findViewById(R.id.item_voice_type_hover_pic);
            title = item.findViewById(R.id.item_voice_type_title);
        }
    }

    /**
     * Both values change together before one full rebind; for example, (2, true) highlights row 2
     * and disables every other image.
     */
    public void setClickPosition(int clickPosition, boolean isPlay) {
        this.clickPosition = clickPosition;
        this.mIsPlay = isPlay;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list still clears the current items, but notifyDataSetChanged is called only
     * when new items were added.
     */
    public void setData(List<VoiceChangeType> data) {
        if (mList != null) {
            mList.clear();
        }
        if (data != null && data.size() > 0) {
            mList.addAll(data);
            notifyDataSetChanged();
        }

    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<VoiceChangeType> data);
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listene) {
        this.mOnItemClickListene = listene;
    }
}
