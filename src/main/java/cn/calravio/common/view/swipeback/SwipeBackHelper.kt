/*
 * Finishes the activity on a rightward swipe that begins at the left edge. The activity routes
 * each touch event through the extension function below, so the helper sees it first.
 */
package cn.calravio.common.view.swipeback

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 右滑返回：从屏幕左边缘开始、向右拖过屏幕宽度三分之一的手势关闭页面；
 * 竖向为主的拖动不算。
 */
class SwipeBackHelper(private val activity: Activity) {
    private val edgeSize = EDGE_DP * activity.resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var tracking = false
    private var downX = 0f
    private var downY = 0f

    /** Follows one touch event; true once the gesture has closed the page. */
    fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a down within 24 dp of the left edge starts tracking; at density 3 that is
                // 72 px.
                tracking = ev.x <= edgeSize
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = abs(ev.y - downY)
                // Once vertical travel passes the touch slop and exceeds horizontal travel, the
                // gesture is dropped until the next down.
                if (tracking && dy > touchSlop && dy > abs(ev.x - downX)) tracking = false
            }
            MotionEvent.ACTION_UP -> {
                // Example: on a 1080 px wide window, the finger must lift more than 360 px to the
                // right of where it went down.
                val swiped = tracking && ev.x - downX > activity.window.decorView.width / 3f
                tracking = false
                if (swiped) {
                    activity.finish()
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> tracking = false
        }
        return false
    }

    private companion object {
        const val EDGE_DP = 24
    }
}

/** The helper sees the event first; the page dispatches it as usual unless the swipe closed it. */
fun SwipeBackHelper.dispatchTouchEvent(ev: MotionEvent, superDispatch: () -> Boolean): Boolean =
    onTouchEvent(ev) || superDispatch()
