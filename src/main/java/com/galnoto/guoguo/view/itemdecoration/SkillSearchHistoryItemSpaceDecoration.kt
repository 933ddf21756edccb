package com.galnoto.guoguo.view.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [horizontalSpace] after each item and [verticalSpace] below it, for wrapping tag and grid lists.
 */
class SkillSearchHistoryItemSpaceDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int = horizontalSpace,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = horizontalSpace
        outRect.bottom = verticalSpace
    }
}
