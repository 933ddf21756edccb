/*
 * Gives the items of a LinearLayoutManager list a trailing gap and mirrors it for right-to-left
 * layouts. The gap between items is hwOffset(10), and the last item gets 15dp at its trailing end
 * instead. The first item gets no leading gap, so its offsets match the middle ones. Any case that
 * cannot be placed returns a zero rect before any size is computed.
 */
package com.galnoto.guoguo.view.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.extension.hwOffset
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils

class NewcomerReceptionItemDecoration : RecyclerView.ItemDecoration() {

    private fun logPos(tag: String, pos: Int) {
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

        // Without an adapter, the count falls back to the layout state. A position at or past the
        // count gets no offsets.
        val count = parent.adapter?.itemCount ?: state.itemCount
        if (count <= 0 || pos >= count) {
            outRect.setEmpty()
            return
        }

        val isRtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL
        val last = count - 1

        val bigPad = SizeUtils.dp2px(15f)
        val smallPad = hwOffset(10)

        val firstLeft = if (isRtl) smallPad else 0
        val firstRight = if (isRtl) 0 else smallPad
        val lastLeft = if (isRtl) bigPad else 0
        val lastRight = if (isRtl) 0 else bigPad
        val midLeft = if (isRtl) smallPad else 0
        val midRight = if (isRtl) 0 else smallPad

        logPos("reception", pos)

        // A one-item list takes the first branch, so it has no 15dp trailing gap.
        when (pos) {
            0 -> {
                outRect.left = firstLeft
                outRect.right = firstRight
            }
            last -> {
                outRect.left = lastLeft
                outRect.right = lastRight
            }
            else -> {
                outRect.left = midLeft
                outRect.right = midRight
            }
        }
    }
}
