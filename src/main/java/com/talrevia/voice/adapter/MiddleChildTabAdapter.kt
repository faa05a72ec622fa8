/*
 * Binds sub-menu tab labels, drawing the selected tab bold and darker.
 */
package com.talrevia.voice.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevia.voice.R
import com.talrevia.voice.entity.SubMenu

class MiddleChildTabAdapter : BaseQuickAdapter<SubMenu, BaseViewHolder>(R.layout.item_middle_child_tag) {
    override fun convert(holder: BaseViewHolder, item: SubMenu) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.text = item.name
        // Weight and color are set for both states so that a recycled label never keeps a previous
        // item's selected look.
        tvTitle.setTypeface(Typeface.defaultFromStyle(if (item.isSelect) Typeface.BOLD else Typeface.NORMAL))
        tvTitle.setTextColor(Color.parseColor(if (item.isSelect) "#222222" else "#404040"))
    }
}
