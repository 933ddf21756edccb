/*
 * Puts space before each item except the first: on the left for a horizontal LinearLayoutManager,
 * and on top otherwise.
 */
package cn.calravio.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表项之间的间距（首项之前不留）
 */
class LinearCommItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and items without a position (-1) get no offset.
        if (parent.getChildAdapterPosition(view) <= 0) return
        // A layout manager that is not a LinearLayoutManager counts as vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.left = space else outRect.top = space
    }
}
