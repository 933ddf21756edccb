/*
 * Sends taps on empty RecyclerView space to a callback by feeding every touch event to a
 * GestureDetector. A null RecyclerView is ignored.
 */
package cn.calravio.common.utils

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 点击列表空白处（不在任何列表项上）时回调
 */
object RecyclerMarginClickHelper {

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setOnMarginClickListener(recyclerView: RecyclerView?, onClick: () -> Unit) {
        recyclerView ?: return
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // findChildViewUnder returns null only where no child covers the point, such as
                // padding or the space below the last item.
                if (recyclerView.findChildViewUnder(e.x, e.y) == null) {
                    onClick()
                }
                // Returning false leaves the tap unconsumed by the detector.
                return false
            }
        })
        // This replaces any earlier OnTouchListener on the view. Returning false lets RecyclerView
        // handle every event as usual, so scrolling and item clicks keep working.
        recyclerView.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            false
        }
    }
}
