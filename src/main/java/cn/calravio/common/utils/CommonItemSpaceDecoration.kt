/*
 * Gives every item the same right and bottom offset of space pixels, including items in the last
 * column and row; left and top stay zero.
 */
package cn.calravio.common.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项右侧与底部留出固定间距
 */
class CommonItemSpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = space
        outRect.bottom = space
    }
}
