/*
 * Renders a "common questions" chat row by splitting the entity's content on "&" and building one
 * numbered, clickable line per question with SpanUtils. Tapping a line passes that question's text
 * to the TvItemClick callback given in the constructor. The nested Differ matches rows by id and
 * rebinds when the content text changes.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.CommonAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class CommonItemBinder extends QuickItemBinder<CommonAnswerEntity> {

    private TvItemClick itemClick;

    public CommonItemBinder(TvItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public static class Differ extends DiffUtil.ItemCallback<CommonAnswerEntity> {

        @Override
        public boolean areContentsTheSame(@NonNull CommonAnswerEntity oldItem, @NonNull CommonAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }

        @Override
        public boolean areItemsTheSame(@NonNull CommonAnswerEntity oldItem, @NonNull CommonAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, final CommonAnswerEntity commonAnswerEntity) {
        String content = commonAnswerEntity.getContent();
        // String.split drops trailing empty pieces, so "A&B&" gives two questions, while an empty
        // content gives one empty question numbered "1.".
        String[] adds = content.split("&");
        TextView tvContent = holder.getView(R.id.tv_user_chat_content);
        // SpanUtils applies each setter to the segment appended just before it, so this color
        // belongs to the header only.
        SpanUtils spanUtils = SpanUtils.with(tvContent).append("【常见问题】\r\n\n").setForegroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.black));
        for (int i = 0; i < adds.length; i++) {
            final String part = adds[i];
            // Numbers start at 1, so "A&B" gives a red "1." before A and a red "2." before B.
            spanUtils.append((i + 1) + ".").setForegroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_red));
            spanUtils.append(part);
            int color = ContextCompat.getColor(tvContent.getContext(), R.color.color_red);
            // This click span attaches to the question text just appended, not to its number, and
            // reports that part's own text.
            spanUtils.setClickSpan(color, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClick) {
                        itemClick.onTvClick(part);

                    }
                }
            });
            // A separator goes between lines only, so the last question has none after it.
            if (i < adds.length -1) {
                spanUtils.append("\r\n\n");
            }
        }
        // The spans are applied to tvContent only here; appends made after this call would not be
        // shown.
        spanUtils.create();

    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, CommonAnswerEntity data, int position) {
    }

    public interface TvItemClick {
        void onTvClick(String content);
    }
}
