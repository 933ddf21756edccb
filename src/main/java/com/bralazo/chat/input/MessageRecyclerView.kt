package com.bralazo.chat.input

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports taps that should count as empty space to an optional listener.
 */
class MessageRecyclerView(context: Context, attributeSet: AttributeSet?) :
    RecyclerView(context, attributeSet) {

    private var emptySpaceClickListener: OnEmptySpaceClickListener? = null

    private fun handleEmptySpaceClick(e: MotionEvent) {
        val x = e.x
        val y = e.y

        val view = findChildViewUnder(x, y)
        if (view == null) {
            // Clicked on empty space below the items
            emptySpaceClickListener?.onClick()
        } else {
            // Clicked on an empty area within an item view
            if (isClickOnChildEmptyArea(view, x, y)) {
                emptySpaceClickListener?.onClick()
            }
        }
    }

    private fun isClickOnChildEmptyArea(child: View, x: Float, y: Float): Boolean {
        // Converts list coordinates into the child's space. A touch at y=500 on a child with
        // top=420 gives 80, which is then compared with the grandchildren's bounds.
        val childRelativeX = x - child.left
        val childRelativeY = y - child.top

        // Only direct children are tested, and edges count as inside. A child that is not a
        // ViewGroup counts as wholly empty.
        if (child is ViewGroup) {
            for (i in 0 until child.childCount) {
                val childView = child.getChildAt(i)
                if (isPointInsideView(childRelativeX, childRelativeY, childView)) {
                    // Clicked on a non-empty area within an item view
                    return false
                }
            }
        }

        // Clicked on an empty area within the item view
        return true
    }

    private fun isPointInsideView(x: Float, y: Float, view: View): Boolean {
        return x >= view.left && x <= view.right && y >= view.top && y <= view.bottom
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val action: Int = e.action

        if (action == MotionEvent.ACTION_UP) {
            // Checks any ACTION_UP delivered here for empty space, including one that ends a
            // scroll, before RecyclerView handles the event. The super result is still returned.
            handleEmptySpaceClick(e)
        }

        return super.onTouchEvent(e)
    }

    fun setEmptySpaceClickListener(listener: OnEmptySpaceClickListener?) {
        emptySpaceClickListener = listener
    }

    interface OnEmptySpaceClickListener {
        fun onClick()
    }

}
