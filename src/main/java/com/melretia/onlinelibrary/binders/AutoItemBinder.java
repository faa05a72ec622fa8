/*
 * Renders an automatic-answer chat row whose two buttons report back through AutoCallback: one
 * asks for a human agent, the other marks the answer as solved using the entity's reply id. The
 * nested Differ lets the list adapter match rows by id and refresh them when the content text
 * changes.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.AutoAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class AutoItemBinder extends QuickItemBinder<AutoAnswerEntity> {
    private AutoCallback autoCallback;

    public AutoItemBinder(AutoCallback autoCallback) {
        this.autoCallback = autoCallback;
    }


    /**
     * Rows are the same item when their ids match, and need a redraw only when the content text
     * differs; other fields changing do not trigger a rebind.
     */
    public static class Differ extends DiffUtil.ItemCallback<AutoAnswerEntity> {

        @Override
        public boolean areContentsTheSame(@NonNull AutoAnswerEntity oldItem, @NonNull AutoAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }

        @Override
        public boolean areItemsTheSame(@NonNull AutoAnswerEntity oldItem, @NonNull AutoAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }
    }

    @Override
    public int getLayoutId() {
        // Only views registered here reach onChildClick, so a new button needs its id added here
        // as well.
        addChildClickViewIds(R.id.tv_humen);
        addChildClickViewIds(R.id.tv_solve);
        return R.layout.auto_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, final AutoAnswerEntity data) {
        TextView tvAutoContent = holder.getView(R.id.tv_user_chat_content);
        tvAutoContent.setText(data.getContent());
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, AutoAnswerEntity data, int position) {
        super.onChildClick(holder, view, data, position);
        if (view.getId() == R.id.tv_humen) {
            if (null != autoCallback) {
                autoCallback.humenServer();
            }
        } else {
            if (null != autoCallback) {
                autoCallback.resolved(data.getAppProblemReplyId());
            }
        }
    }

    public interface AutoCallback {
        void humenServer();

        void resolved(String appProblemId);


    }
}
