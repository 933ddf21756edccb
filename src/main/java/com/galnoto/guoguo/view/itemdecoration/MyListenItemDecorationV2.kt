/*
 * Spaces the items of a LinearLayoutManager list horizontally and mirrors the offsets for
 * right-to-left layouts: 15dp before the first item, 15dp after the last, and 8dp between items.
 * Any case that cannot be placed gets a zero rect before any size is computed: another layout
 * manager, an unbound holder, or a position out of range.
 */
package com.galnoto.guoguo.view.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils

class MyListenItemDecorationV2 : RecyclerView.ItemDecoration() {

    private fun logPos(tag: String, pos: Int) {
        // Only positions 0, 20, 40 and so on are logged, so a long list logs one line per 20
        // items.
        if (pos >= 0 && pos % 20 == 0) {
            LogUtils.i("$tag position :$pos")
        }
    }

    private inline fun Rect.setEmpty() {
        set(0, 0, 0, 0)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.layoutManager as? LinearLayoutManager ?: run {
            outRect.setEmpty()
            return
        }

        val pos = parent.getChildViewHolder(view).bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }

        val count = parent.adapter?.itemCount ?: state.itemCount
        if (count <= 0 || pos >= count) {
            outRect.setEmpty()
            return
        }

        val isRtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL
        val last = count - 1
        val bigPad = SizeUtils.dp2px(15f)
        val smallPad = SizeUtils.dp2px(8f)

        val firstLeft = if (isRtl) smallPad else bigPad
        val firstRight = if (isRtl) bigPad else smallPad
        val lastLeft = if (isRtl) bigPad else 0
        val lastRight = if (isRtl) 0 else bigPad

        val midLeft = if (isRtl) smallPad else 0
        val midRight = if (isRtl) 0 else smallPad

        logPos("listen", pos)

        // Position 0 is checked before last, so a one-item list in LTR gets left 15dp and right
        // 8dp, not the last-item pair.
        when (pos) {
            0 -> { outRect.left = firstLeft;  outRect.right = firstRight }
            last -> { outRect.left = lastLeft;   outRect.right = lastRight }
            else -> { outRect.left = midLeft;    outRect.right = midRight }
        }
    }
}
