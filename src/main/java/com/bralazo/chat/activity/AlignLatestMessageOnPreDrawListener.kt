/*
 * Runs before each frame to pin the last adapter item's decorated bottom to the activity's message
 * viewport bottom, cancelling each adjusted frame's draw so the next pass can measure again. The
 * Ref counters and the cached collapse decision are passed in, so their values persist across
 * frames and cap how often the list is nudged. A change in activity.bottomScrollDragGeneration, or
 * a finishing activity, ends the work. finish() removes the listener, clears the activity's
 * pending flags and, if a rerun was asked for in the same generation, posts smartScrollToBottom.
 */
package com.bralazo.chat.activity

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Keeps the newest message pinned to the message list's visible bottom edge.
 */
class AlignLatestMessageOnPreDrawListener(
    private val recyclerView: RecyclerView,
    private val activity: ChatActivity,
    private val dragGeneration: Long,
    private val materializeAttempts: Ref.IntRef,
    private val needsCollapse: Ref.ObjectRef<Boolean?>,
    private val collapseRequested: Ref.BooleanRef,
    private val alignmentAttempts: Ref.IntRef,
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Always returns true so the current frame draws. The listener is removed only while the
     * observer is alive, because ViewTreeObserver throws IllegalStateException on a dead one.
     */
    private fun finish(): Boolean {
        if (recyclerView.viewTreeObserver.isAlive) {
            recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
        }
        // Computed before the two flags are cleared below; clearing first would make this always
        // false.
        val rerunScroll =
            activity.bottomScrollNeedsRerun &&
                dragGeneration == activity.bottomScrollDragGeneration &&
                !activity.isFinishing &&
                !activity.isDestroyed
        activity.bottomScrollPostPending = false
        activity.bottomScrollNeedsRerun = false
        if (rerunScroll) {
            // Conditions are checked again inside the runnable because the activity or its binding
            // can change before it runs; the identity check skips a RecyclerView that is no longer
            // bound.
            recyclerView.post {
                if (!activity.isFinishing &&
                    !activity.isDestroyed &&
                    dragGeneration == activity.bottomScrollDragGeneration &&
                    activity.binding?.recyclerView === recyclerView
                ) {
                    activity.smartScrollToBottom()
                }
            }
        }
        return true
    }

    /**
     * Returning false cancels this frame's draw so the scrolled layout is drawn on a later pass;
     * every exit through finish() returns true and stops the loop.
     */
    override fun onPreDraw(): Boolean {
        if (activity.isFinishing ||
            activity.isDestroyed ||
            dragGeneration != activity.bottomScrollDragGeneration ||
            !recyclerView.viewTreeObserver.isAlive
        ) {
            return finish()
        }

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return finish()
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount <= 0) return finish()
        val lastPosition = itemCount - 1
        if (layoutManager.childCount == 0) {
            // Postfix check reads the old value and shares the counter with the null-view branch
            // below: values 0, 1 and 2 request a scroll, and 3 finishes, so at most three
            // materialize scrolls in total.
            if (materializeAttempts.element++ >= 3) return finish()
            layoutManager.scrollToPositionWithOffset(lastPosition, 0)
            return false
        }

        // A null cache means not yet decided; the first computed answer is stored so later frames
        // reuse it.
        val collapseHeader =
            needsCollapse.element
                ?: activity.shouldCollapseHeaderForLatestMessage(
                    recyclerView,
                    layoutManager,
                    lastPosition,
                ).also { needsCollapse.element = it }
        if (!collapseHeader) return finish()
        // Collapses the app bar without animation, and only once per listener.
        if (!collapseRequested.element) {
            activity.binding?.appBarLayout?.setExpanded(false, false)
            collapseRequested.element = true
        }

        val lastView = layoutManager.findViewByPosition(lastPosition)
        if (lastView == null) {
            if (materializeAttempts.element++ >= 3) return finish()
            layoutManager.scrollToPositionWithOffset(lastPosition, 0)
            return false
        }

        val targetBottom = activity.messageViewportBottom(recyclerView)
        val currentBottom = layoutManager.getDecoratedBottom(lastView)
        val delta = currentBottom - targetBottom
        // Example: currentBottom 1210 and targetBottom 1200 give delta 10, and scrollBy(0, 10)
        // moves content up 10 px. A 1 px error counts as aligned; the counter only advances when
        // alignment is still off, allowing four scrolls (values 0 to 3).
        if (abs(delta) <= 1 || alignmentAttempts.element++ >= 4) return finish()
        recyclerView.scrollBy(0, delta)

        // 若 scrollBy 未生效，则直接按偏移定位最后一项。
        if (
            layoutManager.findViewByPosition(lastPosition) === lastView &&
            layoutManager.getDecoratedBottom(lastView) == currentBottom
        ) {
            // The offset places the item's top so that its bottom lands on the target; with target
            // 1200, paddingTop 20 and height 150, the offset is 1030.
            layoutManager.scrollToPositionWithOffset(
                lastPosition,
                targetBottom - recyclerView.paddingTop -
                    layoutManager.getDecoratedMeasuredHeight(lastView),
            )
        }
        // Skips this draw so the next pre-draw measures the result of the scroll.
        return false
    }
}
