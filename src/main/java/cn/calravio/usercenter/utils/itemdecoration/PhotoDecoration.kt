/*
 * Pads every item by half the spacing on each side, so neighbours sit one full space apart. Odd
 * values lose a pixel: 9 gives 4 + 4.
 */
package cn.calravio.usercenter.utils.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 图片列表间距：每张图四周各留一半间距，只给一个值时横竖相同。
 */
class PhotoDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int = horizontalSpace
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalSpace / 2, verticalSpace / 2, horizontalSpace / 2, verticalSpace / 2)
    }
}
