/*
 * Renders a list of tasks and reports taps on each row's action button to one registered listener.
 * Each row shows an image, title, texts, an activity-point award and the button. setData replaces
 * the contents of the adapter's own list and rebinds everything. onBindViewHolder fills each row
 * and, for the video task, adds a remaining-count label built from the first ADViewCount row read
 * through ADViewCountUtil. It also styles the button from the task's status and type. The listener
 * receives the tapped position together with the adapter's internal list.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.db.greendao.ADViewCountUtil;
import com.talrevia.voice.entity.ADViewCount;
import com.talrevia.voice.entity.TaskList;
import com.talrevia.voice.utils.GlideLoadCircleUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private OnRecyclerItemClickListener mOnItemClickListene;
    /**
     * Created empty in the constructor and only refilled in place by setData, so the list the
     * listener receives is the same object across updates.
     */
    private List<TaskList.DataBean> mContentDateList;
    private Context mContext;

    public TaskListAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        mContentDateList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mContentDateList == null ? 0 : mContentDateList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns NormalViewHolder, so this check passes for every
        // row.
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
            TaskList.DataBean data = mContentDateList.get(position);
            // A null entry returns before any view is touched, so the holder keeps the content
            // from its previous row.
            if (data == null) {
                return;
            }
            // With no image URL the ImageView is not reset and keeps whatever a recycled holder
            // showed before.
            if (!TextUtils.isEmpty(data.getImage())) {
                GlideLoadCircleUtil.getInstance().glideLoad(mContext, data.getImage(), normalHolder.image);
            }
            normalHolder.name.setText(data.getTitle());
            normalHolder.description.setText(data.getContent());
            normalHolder.descriptionSub.setText(data.getRemark());
            // The award line is a plus sign, the activeNum value and a fixed label; for example,
            // 10 gives +10 followed by the label.
            normalHolder.award.setText("+" + data.getActiveNum() + "活跃度");
            normalHolder.actionBtn.setText(data.getButton());

            int taskCount = data.getTaskCount();
            // Hidden first so a recycled holder does not keep another row's count label; only the
            // video task can make it visible again.
            normalHolder.taskCount.setVisibility(View.GONE);
            if ("video_task".equals(mContentDateList.get(position).getTaskParam())) {
                // Reads all ADViewCount rows on each bind of this row and uses only the first;
                // with no rows the label stays hidden.
                List<ADViewCount> adViewCountList = ADViewCountUtil.getInstance().queryAll();
                if (adViewCountList != null
                        && adViewCountList.size() > 0) {
                    // Remaining count is taskCount minus the stored count; for example, taskCount
                    // 5 and a stored count of 2 show 3/5.
                    int residueCount = taskCount - adViewCountList.get(0).getCount();
                    normalHolder.taskCount.setText(residueCount + "/" + taskCount);
                    normalHolder.taskCount.setVisibility(View.VISIBLE);
                }
            }
            String taskType = data.getTaskType();
            // Status 0 enables the button and styles it by task type, vip or normal. Any other
            // status disables it and uses the getter drawables with one shared text colour.
            if (data.getTaskStatus() == 0) {
                normalHolder.actionBtn.setEnabled(true);
                if ("vip".equals(taskType)) {
                    normalHolder.actionBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                    normalHolder.actionBtn.setBackground(mContext.getDrawable(R.drawable.shape_task_vip_default));
                } else {
                    normalHolder.actionBtn.setTextColor(mContext.getResources().getColor(R.color.task_txt_default));
                    normalHolder.actionBtn.setBackground(mContext.getDrawable(R.drawable.shape_task_momal_default));
                }
            } else {
                normalHolder.actionBtn.setEnabled(false);
                normalHolder.actionBtn.setTextColor(mContext.getResources().getColor(R.color.task_award_vip_getter_txt));
                if ("vip".equals(taskType)) {
                    normalHolder.actionBtn.setBackground(mContext.getDrawable(R.drawable.shape_task_vip_getter));
                } else {
                    normalHolder.actionBtn.setBackground(mContext.getDrawable(R.drawable.shape_task_momal_getter));
                }
            }

            // A new listener is set on each bind, replacing the one from the holder's previous
            // row, and it captures the bound position.
            normalHolder.actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListene != null) {
                        mOnItemClickListene.onItemClick(position, mContentDateList);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the XML layout params of the item root are not applied
        // against the RecyclerView.
        View view = mInflater.inflate(R.layout.item_task, null);
        return new NormalViewHolder(view);
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        private View item;
        private ImageView image;
        private TextView name;
        private TextView description;
        private TextView taskCount;

        private TextView descriptionSub;
        private TextView award;
        private Button actionBtn;

        public NormalViewHolder(View item) {
            super(item);
            this.item = item;
            image = item.findViewById(R.id.iv_task);
            name = item.findViewById(R.id.tv_task_name);
            description = item.findViewById(R.id.tv_task_description);
            taskCount = item.findViewById(R.id.tv_task_count);
            descriptionSub = item.findViewById(R.id.tv_task_description_sub);
            award = item.findViewById(R.id.tv_liveness);
            actionBtn = item.findViewById(R.id.btn_action);
        }
    }

    /**
     * Copies the given elements into the existing list rather than keeping the caller's list, then
     * rebinds every row; data must be non-null because addAll is called on it.
     */
    public void setData(List<TaskList.DataBean> data) {
        if (null != mContentDateList) {
            mContentDateList.clear();
            mContentDateList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<TaskList.DataBean> data);
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listene) {
        this.mOnItemClickListene = listene;
    }
}
