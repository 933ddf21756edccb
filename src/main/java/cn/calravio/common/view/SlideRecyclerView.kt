/*
 * RecyclerView whose rows can be dragged left to reveal a menu made of the row's last child.
 * onInterceptTouchEvent records the down point, closes any other open row, and takes over the
 * gesture once a horizontal drag passes the touch slop. onTouchEvent then scrolls the touched row
 * and snaps it open or shut on release. touchedRow, openRow, sliding and lastX carry state between
 * the two methods.
 */
package cn.calravio.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 会话列表所用的 RecyclerView：a row slides left to show its menu (the row's last child, e.g. pin
 * and delete); one row is open at a time.
 */
open class SlideRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * This is the row under the last down event, or null when the touch was on empty space or on a
     * row that is not a ViewGroup.
     */
    private var touchedRow: ViewGroup? = null
    /**
     * This is the row left open showing its menu; at most one is kept.
     */
    private var openRow: ViewGroup? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var sliding = false
    private var emulatorItemSwipeMode = false

    /** On an emulator a horizontal drag slides the row even when it is not clearly horizontal. */
    fun setEmulatorItemSwipeMode(enabled: Boolean) {
        emulatorItemSwipeMode = enabled
    }

    /**
     * An open row's scrollX equals its menu width, so any positive scroll counts as open.
     */
    fun hasOpenMenu(): Boolean = (openRow?.scrollX ?: 0) > 0

    /**
     * Rows that are not ViewGroups, or that have a single child, have no menu and cannot slide.
     */
    fun canSlideTouchedItem(): Boolean = touchedRow?.let { menuWidth(it) > 0 } == true

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                lastX = e.x
                sliding = false
                touchedRow = findChildViewUnder(e.x, e.y) as? ViewGroup
                // A new touch on a different row, or on empty space, closes the open row at once
                // without animation.
                if (openRow != null && openRow !== touchedRow) {
                    openRow?.scrollTo(0, 0)
                    openRow = null
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                // With a slop of 16, dx 20 and dy 5 starts a slide, while dx 20 and dy 25 is left
                // to vertical scrolling unless emulator mode is on.
                if (canSlideTouchedItem() && dx > touchSlop && (emulatorItemSwipeMode || dx > abs(e.y - downY))) {
                    sliding = true
                    // Returning true takes over the gesture, so the rest of its events go to
                    // onTouchEvent instead of the children.
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val row = touchedRow
        // Outside a slide the list behaves normally, scrolling and flinging through the
        // superclass.
        if (!sliding || row == null) return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Dragging left makes lastX - e.x positive and opens the row, with the scroll
                // clamped to 0..menuWidth: scrollX 100 plus 30 with a 120 px menu stops at 120.
                row.scrollTo((row.scrollX + (lastX - e.x).toInt()).coerceIn(0, menuWidth(row)), 0)
                lastX = e.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Past half the menu's width the row snaps open, otherwise closed.
                val open = row.scrollX > menuWidth(row) / 2
                // With a 120 px menu, a release at scrollX 70 snaps to 120 and records the row as
                // open; a release at 60 or less snaps back to 0.
                row.scrollTo(if (open) menuWidth(row) else 0, 0)
                openRow = if (open) row else null
                sliding = false
            }
        }
        // Every event of a slide is consumed here, so none reaches RecyclerView's scrolling.
        return true
    }

    /**
     * The menu is the row's last child, and its laid-out width is how far the row may scroll.
     */
    private fun menuWidth(row: ViewGroup): Int =
        if (row.childCount > 1) row.getChildAt(row.childCount - 1).width else 0
}
