// Stand-in for BRV's RecyclerView extensions (com.drake.brv.utils): grid and divider are the project's own
// utils/RecyclerViewExt.kt; setup puts a BindingAdapter on the list.
package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.talrevia.voice.utils.divider as appDivider
import com.talrevia.voice.utils.grid as appGrid

fun RecyclerView.grid(spanCount: Int): RecyclerView = appGrid(spanCount)

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView = appDivider(block)

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}
