/*
 * Renders a search-answer chat row as a fixed header prompt followed by a numbered list of red,
 * clickable entries, one for each '&'-separated part of the entity's content. Tapping an entry
 * passes that entry's text to the TvItemClick given to the constructor. Tapping the tv_humen_sub
 * child view calls onServer, and taps on the row itself do nothing. Differ matches rows by id and
 * redraws a row only when its content string changes.
 */
package com.melretia.onlinelibrary.binders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.SearchAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class SearchItemBinder extends QuickItemBinder<SearchAnswerEntity> {
    /**
     * Receives entry taps and the tv_humen_sub tap; when it is null, both kinds of tap are
     * ignored.
     */
    private TvItemClick itemClick;

    @Override
    public int getLayoutId() {
        // Registering the child id here is what makes the library send taps on tv_humen_sub to
        // onChildClick.
        this.addChildClickViewIds(R.id.tv_humen_sub);
        return R.layout.search_answer_layout;
    }

    public SearchItemBinder(TvItemClick tvItemClick) {
        this.itemClick = tvItemClick;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SearchAnswerEntity data) {
        String content = data.getContent();
        // Several entries. Example: "A&B&" splits to ["A","B"] because String.split drops trailing
        // empty strings, so the row shows the header, "1.A", a blank line, then "2.B".
        if (content.contains("&")) {
            String[] strings = content.split("&");
            TextView tv = (TextView) holder.getView(R.id.tv_user_chat_content);
            SpanUtils spanUtils = SpanUtils.with(tv)
                    .append("如果以下没有您询问的问题，请点击人工服务：\r\n\n")
                    .setForegroundColor(ContextCompat.getColor(tv.getContext(), R.color.black));
            for (int i = 0; i < strings.length; i++) {
                String content_sub = strings[i];
                spanUtils.append((i + 1) + "." + "");
                spanUtils.setForegroundColor(ContextCompat.getColor(tv.getContext(), R.color.color_red));
                spanUtils.append(content_sub);
                // content_sub is a new local on each pass, so each entry's listener reports its
                // own text and not the last entry's.
                spanUtils.setClickSpan(ContextCompat.getColor(tv.getContext(), R.color.color_red), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClick != null) itemClick.onTvClick(content_sub);
                    }
                });
                // The separator goes only between entries, so no blank line follows the last one.
                if (i < strings.length - 1) spanUtils.append("\r\n\n");
            }
            // create() builds the spanned text and, because the builder came from with(tv), puts
            // it on that TextView.
            spanUtils.create();
        } else {
            // Content without '&' is shown as the single entry "1.", the same result the loop
            // gives for one part.
            TextView tv = (TextView) holder.getView(R.id.tv_user_chat_content);
            SpanUtils spanUtils = SpanUtils.with(tv)
                    .append("如果以下没有您询问的问题，请点击人工服务：\r\n\n")
                    .setForegroundColor(ContextCompat.getColor(tv.getContext(), R.color.black));
            spanUtils.append("1.");
            spanUtils.setForegroundColor(ContextCompat.getColor(tv.getContext(), R.color.color_red));
            spanUtils.append(content);
            spanUtils.setClickSpan(ContextCompat.getColor(tv.getContext(), R.color.color_red), false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClick != null) itemClick.onTvClick(content);
                }
            });
            spanUtils.create();
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, SearchAnswerEntity data, int position) {

    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, SearchAnswerEntity data, int position) {
        super.onChildClick(holder, view, data, position);
        int id = view.getId();
        if (id == R.id.tv_humen_sub) {
            if (itemClick != null) {
                itemClick.onServer();
            }
        }
    }

    public static class Differ extends DiffUtil.ItemCallback<SearchAnswerEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull SearchAnswerEntity oldItem, @NonNull SearchAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull SearchAnswerEntity oldItem, @NonNull SearchAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }

    /**
     * onTvClick receives the raw text of the tapped entry, and onServer is called for the
     * tv_humen_sub tap.
     */
    public interface TvItemClick {
        void onTvClick(String content);

        void onServer();
    }
}
