/*
 * Renders the robot's "unknown answer" chat row, showing the entity's content and one button that
 * asks the HumenServer callback to open a human agent. The nested Differ matches rows by id and
 * rebinds when the content text changes.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.RobotUnknowAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class RobotItemBinder extends QuickItemBinder<RobotUnknowAnswerEntity> {


    /**
     * The host implements this to switch the user to a human agent when the row's button is
     * tapped.
     */
    public interface HumenServer {
        void openHumenserver();
    }

    private HumenServer humenServer;


    public RobotItemBinder(HumenServer humenServer) {
        this.humenServer = humenServer;

    }

    /**
     * Id equality marks the same row; content equality alone decides whether it must be redrawn.
     */
    public static class Differ extends DiffUtil.ItemCallback<RobotUnknowAnswerEntity> {

        @Override
        public boolean areContentsTheSame(@NonNull RobotUnknowAnswerEntity oldItem, @NonNull RobotUnknowAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }

        @Override
        public boolean areItemsTheSame(@NonNull RobotUnknowAnswerEntity oldItem, @NonNull RobotUnknowAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }
    }

    @Override
    public int getLayoutId() {
        // This registration is what routes taps on the human-agent button into onChildClick.
        addChildClickViewIds(R.id.tv_humen);
        return R.layout.auto_answer_unknow_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, final RobotUnknowAnswerEntity data) {
        TextView tvAutoContent = holder.getView(R.id.tv_user_chat_content);
        tvAutoContent.setText(data.getContent());
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, RobotUnknowAnswerEntity data, int position) {
        super.onChildClick(holder, view, data, position);
        // The id is checked even though only one child is registered, so a second registered
        // button would fall through with no action.
        if (view.getId() == R.id.tv_humen) {
            if(null != humenServer) {
                humenServer.openHumenserver();
            }
        }
    }

}
