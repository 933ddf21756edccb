package com.galnoto.guoguo.findbuddy.carousellayoutmanager

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Smooth scroller that runs slower than the stock LinearSmoothScroller, with scroll time capped at
 * one second.
 */
class PreciseSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Adjust the millisecond/pixel speed
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel. At 480 dpi this gives about 0.052 ms per pixel, so 1000 px takes
        // about 52 ms before doubling.
        return 25f / displayMetrics.densityDpi
    }

    /**
     * Change the deceleration period
     */
    override fun calculateTimeForDeceleration(dx: Int): Int {
        return super.calculateTimeForDeceleration(dx) * 2
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // Doubles the base time, then caps it. For example, a base of 700 ms becomes 1400 ms and
        // is cut to 1000 ms.
        return (super.calculateTimeForScrolling(dx) * 2).coerceAtMost(1000) // 最多1秒
    }
}

// While a layout pass is running or no adapter is set, the smooth scroll is retried later via post.
fun RecyclerView.safeSmoothScrollToPosition(context: Context, position: Int) {
    if (!isComputingLayout && adapter != null) {
        PreciseSmoothScroller(context).apply {
            targetPosition = position
            // With no layout manager, no smooth scroll is started.
            this@safeSmoothScrollToPosition.layoutManager?.startSmoothScroll(this)
        }
    } else {
        post { safeSmoothScrollToPosition(context, position) }
    }
}

fun RecyclerView.scrollToPositionForce(position: Int) {
    scrollToPosition(position)
}
