/*
 * Adds an 8dp left offset before every item except the first, converted with the view's display
 * density, so 24 px at density 3.
 */
package cn.calravio.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向奖励列表的项间距 8dp（首项之前不留）
 */
class RewardItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = (8 * view.resources.displayMetrics.density).toInt()
        }
    }
}
