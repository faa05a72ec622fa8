// Stand-in for BRV's DefaultDecoration (com.drake.brv): even gaps of setDivider's width between the items of a
// grid or list; startVisible/endVisible add the gap before the first and after the last row and column too.
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var startVisible = false
    var endVisible = false
    private var size = 1

    /** width in dp when dp is true, else in px. */
    fun setDivider(width: Int, dp: Boolean) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val itemCount = parent.adapter?.itemCount ?: 0
        val column = position % spanCount
        val row = position / spanCount
        val lastRow = (itemCount - 1) / spanCount
        val startEdge = if (startVisible) size else 0
        val endEdge = if (endVisible) size else 0
        // each column gives up the same width: left + right is one share of all the gaps of a row
        val share = (startEdge + (spanCount - 1) * size + endEdge) / spanCount
        outRect.left = startEdge + column * (size - share)
        outRect.right = share - outRect.left
        outRect.top = if (row == 0) startEdge else 0
        outRect.bottom = if (row == lastRow) endEdge else size
    }
}
