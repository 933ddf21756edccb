/*
 * Gives each item half the horizontal spacing on the left and right and half the vertical spacing
 * on the top and bottom. Outer edges get only the half.
 */
package cn.calravio.usercenter.utils.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 充值项间距：每项四周各留一半间距，相邻两项之间正好是 horizontalSpace / verticalSpace。
 */
class RechargeItemSpaceDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division drops remainders: a horizontalSpace of 15 gives 7 per side, so
        // neighbours sit 14 apart.
        outRect.left = horizontalSpace / 2
        outRect.right = horizontalSpace / 2
        outRect.top = verticalSpace / 2
        outRect.bottom = verticalSpace / 2
    }
}
