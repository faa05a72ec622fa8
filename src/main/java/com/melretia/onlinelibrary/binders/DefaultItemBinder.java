/*
 * Renders the robot's default chat row: a title, the user's phone number, a time, and an optional
 * WeChat entry. The WeChat service value is fixed when the binder is built and decides whether the
 * WeChat label and its copy button are shown. The phone copy button copies the entity's phone to
 * the clipboard; the WeChat button is passed to ZingCallback.
 */
package com.melretia.onlinelibrary.binders;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.DefaultChatEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.ToastUtils;

import org.jetbrains.annotations.NotNull;

public class DefaultItemBinder extends QuickItemBinder<DefaultChatEntity> {
    private ZingCallback callback;
    /**
     * Set once in the constructor and the same for every row this binder draws.
     */
    private String wechatServer;


    public DefaultItemBinder(String wechatServer, ZingCallback callback) {
        this.callback = callback;
        this.wechatServer = wechatServer;
    }

    @Override
    public int getLayoutId() {
        // Both copy buttons must be registered here for onChildClick to receive their taps.
        addChildClickViewIds(R.id.tv_wechat_copy);
        addChildClickViewIds(R.id.tv_phone_copy);
        return R.layout.default_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, DefaultChatEntity data) {
        holder.setText(R.id.tv_user_chat_content,data.getTitle());
        holder.setText(R.id.tv_wechat, "微信客服二维码");
        // Both WeChat views are hidden together, so the copy button never shows without its label.
        if(TextUtils.isEmpty(wechatServer)) {
            holder.setVisible(R.id.tv_wechat,false);
            holder.setVisible(R.id.tv_wechat_copy,false);
        }
        // The label and the phone are joined with +, so a null phone prints as the literal "null".
        holder.setText(R.id.tv_phone_num,"手机号："+data.getUserPhone());
        holder.setText(R.id.tv_chat_time,data.getTime());
        holder.setText(R.id.tv_chat_server,"机器人客服为您服务");
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, DefaultChatEntity data, int position) {

    }


    /**
     * getContext comes from the binder, so it only works once the binder is attached to an
     * adapter, which is the case during a click.
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
    }

    /**
     * Rows are matched by id and redrawn only when the title text changes; a changed phone or time
     * alone does not trigger a rebind.
     */
    public static class Differ extends DiffUtil.ItemCallback<DefaultChatEntity> {

        @Override
        public boolean areContentsTheSame(@NonNull DefaultChatEntity oldItem, @NonNull DefaultChatEntity newItem) {

            return oldItem.getTitle().equals(newItem.getTitle());
        }

        @Override
        public boolean areItemsTheSame(@NonNull DefaultChatEntity oldItem, @NonNull DefaultChatEntity newItem) {

            return oldItem.getId() == newItem.getId();
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, DefaultChatEntity data, int position) {
        super.onChildClick(holder, view, data, position);

        // The phone copied is the one stored on the clicked row's entity, not any other source.
        if (view.getId() == R.id.tv_phone_copy) {
            copy(data.getUserPhone());
            ToastUtils.toast("手机号已复制到剪切板",view.getContext());
        } else {
            if(null != callback) {
                callback.onZing();
            }
        }

    }
    public interface ZingCallback {
        void onZing();
    }
}
