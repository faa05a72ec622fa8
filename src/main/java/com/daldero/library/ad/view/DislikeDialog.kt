/*
 * Replaces the SDK's dislike dialog with a plain list of the ad's filter words. The list is built
 * in onCreate, and tapping a row passes that FilterWord to the optional listener, then closes the
 * dialog. The caller sets listeners on the instance, and they are read when a row is tapped rather
 * than when the dialog is created.
 */
package com.daldero.library.ad.view

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.bytedance.sdk.openadsdk.DislikeInfo
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract

/**
 * 自定义样式的不感兴趣弹窗：列出 dislikeInfo 的原因，点击后回调并关闭
 */
class DislikeDialog(context: Context, private val dislikeInfo: DislikeInfo) : TTDislikeDialogAbstract(context) {

    private var onDislikeItemClick: OnDislikeItemClick? = null
    private var onPersonalizationPromptClick: OnPersonalizationPromptClick? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null filterWords becomes an empty list, so the dialog still opens, showing no rows
        // instead of failing.
        val filterWords = dislikeInfo.filterWords ?: emptyList()
        setContentView(ListView(context).apply {
            // simple_list_item_1 with ArrayAdapter shows each FilterWord's toString() as the row
            // text.
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, filterWords)
            setOnItemClickListener { _, _, position, _ ->
                onDislikeItemClick?.onItemClick(filterWords[position])
                dismiss()
            }
        })
    }

    fun setOnDislikeItemClick(onDislikeItemClick: OnDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick
    }

    fun setOnPersonalizationPromptClick(onPersonalizationPromptClick: OnPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick
    }

    fun interface OnDislikeItemClick {
        fun onItemClick(filterWord: FilterWord)
    }

    fun interface OnPersonalizationPromptClick {
        fun onClick(promptInfo: PersonalizationPrompt)
    }
}
