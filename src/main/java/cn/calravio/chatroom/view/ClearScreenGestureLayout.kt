/*
 * Detects a rightward horizontal drag from a finger or a mouse with its primary button held, and
 * reports it through nullable callbacks. For touch, onInterceptTouchEvent records the down point
 * and claims the gesture once the drag passes the touch slop and is more horizontal than vertical;
 * onTouchEvent then reports progress and ends it. Mouse input goes through the same steps inside
 * dispatchGenericMotionEvent. Both paths share downX, downY, activePointerId, isDragging and one
 * VelocityTracker: reset starts that state, and finishSwipe or recycleVelocityTracker releases it.
 * X positions pass through stableX, so moving the view with translationX does not change the
 * measured distance.
 */
package cn.calravio.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.InputDevice
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class ClearScreenGestureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Polled on each undecided move; a null callback or any result other than true keeps a swipe
     * from starting.
     */
    var canStartSwipe: (() -> Boolean)? = null
    var onSwipeStart: (() -> Unit)? = null
    /**
     * Receives the rightward distance in pixels, clamped at 0, so dragging back past the start
     * point reports 0.
     */
    var onSwipeProgress: ((Float) -> Unit)? = null
    /**
     * Arguments: final distance in pixels, x velocity in pixels per second, and whether the
     * gesture was cancelled.
     */
    var onSwipeEnd: ((Float, Float, Boolean) -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var velocityTracker: VelocityTracker? = null
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false
    /**
     * Gates treating mouse hover moves as drag moves.
     */
    private var mousePrimaryPressed = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Each new touch restarts the tracker and baseline, discarding whatever the
                // previous gesture left behind.
                reset(ev)
                mousePrimaryPressed = ev.isFromSource(InputDevice.SOURCE_MOUSE)
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(ev)
                // Once dragging, keep intercepting so the rest of the stream is routed to
                // onTouchEvent.
                if (isDragging) return true
                if (canStartSwipe?.invoke() != true) return false
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex < 0) return false

                val dx = stableX(ev, pointerIndex) - downX
                val dy = ev.getY(pointerIndex) - downY
                // With a slop of 16 px, dx 20 and dy -5 starts a swipe; dx 20 and dy 25 does not,
                // and neither does any leftward dx.
                if (dx > touchSlop && dx > abs(dy)) {
                    isDragging = true
                    // Keeps ancestors such as a scrolling parent from taking over the gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    onSwipeStart?.invoke()
                    return true
                }
                return false
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // During an active swipe the tracker is kept for finishSwipe; otherwise it is
                // released here.
                if (!isDragging) recycleVelocityTracker()
                mousePrimaryPressed = false
                return false
            }

            MotionEvent.ACTION_POINTER_UP -> {
                onPointerUp(ev)
                return false
            }
        }
        return false
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        // Non-mouse generic events go straight to the default handling.
        if (!event.isFromSource(InputDevice.SOURCE_MOUSE)) {
            return super.dispatchGenericMotionEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_BUTTON_PRESS -> {
                if (event.actionButton == MotionEvent.BUTTON_PRIMARY) {
                    reset(event)
                    mousePrimaryPressed = true
                }
            }

            MotionEvent.ACTION_HOVER_MOVE -> {
                // Returning true consumes a hover move once it has been handled as a drag.
                if (mousePrimaryPressed && handleMouseDrag(event)) return true
            }

            MotionEvent.ACTION_BUTTON_RELEASE -> {
                if (event.actionButton == MotionEvent.BUTTON_PRIMARY) {
                    // Captured before finishSwipe clears isDragging, so a release that ended a
                    // swipe is still consumed.
                    val shouldConsume = isDragging
                    if (isDragging) {
                        finishSwipe(event, cancelled = false)
                    } else {
                        recycleVelocityTracker()
                    }
                    mousePrimaryPressed = false
                    if (shouldConsume) return true
                }
            }
        }
        return super.dispatchGenericMotionEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Until a swipe is claimed, touches get the layout's normal handling.
        if (!isDragging) return super.onTouchEvent(event)
        velocityTracker?.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex >= 0) {
                    onSwipeProgress?.invoke((stableX(event, pointerIndex) - downX).coerceAtLeast(0f))
                }
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Passing cancelled as true for ACTION_CANCEL lets the receiver tell an aborted
                // swipe from a real release.
                finishSwipe(event, event.actionMasked == MotionEvent.ACTION_CANCEL)
                mousePrimaryPressed = false
                return true
            }

            MotionEvent.ACTION_POINTER_UP -> {
                onPointerUp(event)
                return true
            }
        }
        return true
    }

    /**
     * Applies the same thresholds as the touch path, but also reports progress itself on every
     * later move, because hover events have no onTouchEvent stage.
     */
    private fun handleMouseDrag(event: MotionEvent): Boolean {
        velocityTracker?.addMovement(event)
        val pointerIndex = event.findPointerIndex(activePointerId)
        if (pointerIndex < 0) return false
        val dx = stableX(event, pointerIndex) - downX
        val dy = event.getY(pointerIndex) - downY
        if (!isDragging) {
            // 鼠标 pointer 坐标会被 translationX 实时影响，手势阈值基于屏幕坐标判定。
            if (canStartSwipe?.invoke() != true || dx <= touchSlop || dx <= abs(dy)) return false
            isDragging = true
            parent?.requestDisallowInterceptTouchEvent(true)
            onSwipeStart?.invoke()
        }
        onSwipeProgress?.invoke(dx.coerceAtLeast(0f))
        return true
    }

    private fun finishSwipe(event: MotionEvent, cancelled: Boolean) {
        val pointerIndex = event.findPointerIndex(activePointerId)
        // If the tracked pointer is missing from the final event, the distance falls back to 0.
        val distance = if (pointerIndex >= 0) {
            (stableX(event, pointerIndex) - downX).coerceAtLeast(0f)
        } else {
            0f
        }
        // Units of 1000 give velocity in pixels per second; a positive value means moving right.
        velocityTracker?.computeCurrentVelocity(1000)
        val velocity = velocityTracker?.xVelocity ?: 0f
        onSwipeEnd?.invoke(distance, velocity, cancelled)
        // State is cleared only after the callback, so the next gesture must begin with reset.
        isDragging = false
        activePointerId = MotionEvent.INVALID_POINTER_ID
        recycleVelocityTracker()
    }

    private fun onPointerUp(event: MotionEvent) {
        // Only the lifting of the tracked pointer matters; other fingers leaving are ignored.
        if (event.getPointerId(event.actionIndex) != activePointerId) return
        // Picks the first remaining pointer: index 1 if the lifted one sat at 0, otherwise 0.
        val replacement = if (event.actionIndex == 0) 1 else 0
        // With no other pointer left, the old id stays tracked.
        if (replacement >= event.pointerCount) return
        activePointerId = event.getPointerId(replacement)
        // Rebasing on the new finger restarts progress near 0 from its position, rather than
        // jumping by the gap between the two fingers.
        downX = stableX(event, replacement)
        downY = event.getY(replacement)
    }

    /**
     * Android 的 MotionEvent 坐标是相对 View 左上角的结果；View 发生 translationX 后，
     * 同一根手指的局部 X 会立即变化。这里还原为稳定坐标，避免滑动自身形成反馈循环。
     */
    private fun stableX(event: MotionEvent, pointerIndex: Int): Float {
        // If translationX shifts the view 50 px right while the finger stays still, getX drops by
        // 50 and adding translationX restores the same value.
        return event.getX(pointerIndex) + translationX
    }

    private fun reset(event: MotionEvent) {
        recycleVelocityTracker()
        velocityTracker = VelocityTracker.obtain().also { it.addMovement(event) }
        // Pointer 0 of the starting event becomes the tracked finger.
        activePointerId = event.getPointerId(0)
        downX = stableX(event, 0)
        // The raw local y is used because only translationX is compensated.
        downY = event.y
        isDragging = false
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        // Nulling the field makes later addMovement calls skip until reset obtains a new tracker.
        velocityTracker = null
    }
}
