package com.talrevia.voice.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.DefaultDecoration

/**
 * 回调默认的 Item 分割线设计
 *
 * @param block DefaultDecoration
 * @return RecyclerView
 */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit) = apply {
    // The block configures the decoration before it is added, so its settings apply from the first
    // layout.
    val decoration = DefaultDecoration(context)
    decoration.block()
    addItemDecoration(decoration)
}

/**
 * 回去网格布局
 *
 * @param spanCount Int
 * @return RecyclerView
 */
fun RecyclerView.grid(spanCount: Int) = apply {
    /**
     * GridLayoutManager继承自LinearLayoutManager，因此才涉及了线性布局管理器中的各个属性
     * 在 Orientation 方向上表现一致，即水平滑动时也可以使用 reverseLayout 属性
     */
    layoutManager = GridLayoutManager(context, spanCount)
}

/**
 * 回去水平方向布局
 *
 * @return RecyclerView
 */
fun RecyclerView.horizontal() = apply {
    // Each of grid, horizontal and vertical replaces the layout manager, so whichever is called
    // last wins.
    layoutManager = LinearLayoutManager(context).also {
        it.orientation = RecyclerView.HORIZONTAL
    }
}

/**
 * 回去垂直方向布局
 *
 * @return RecyclerView
 */
fun RecyclerView.vertical() = apply {
    // LinearLayoutManager is vertical by default, so no orientation is set here.
    layoutManager = LinearLayoutManager(context)
}
