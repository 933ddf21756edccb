/*
 * An SVGA animation view that follows the finger once a touch moves beyond the system slop, stays
 * inside its parent, and treats short touches as clicks. onTouchEvent records the down position
 * and start coordinates, then moves the view by the raw finger delta. bindLifecycle ties playback
 * to a lifecycle owner's start, stop and destroy events.
 */
package com.galnoto.guoguo.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGAImageView
import kotlin.math.abs

/**
 * 可拖动的 SVGA 悬浮入口：拖动时跟随手指并限制在父布局内，轻点仍按点击处理。
 */
class DraggableSVGAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    /**
     * A touch that stays within this many pixels on both axes is still treated as a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    /**
     * Pauses the animation while [owner] is stopped and releases it when [owner] is destroyed.
     */
    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> startAnimation()
                Lifecycle.Event.ON_STOP -> pauseAnimation()
                Lifecycle.Event.ON_DESTROY -> {
                    stopAnimation()
                    clear()
                }
                else -> Unit
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // The view's x and y at the moment of touch-down; each move sets the position as
                // this start plus the finger delta.
                startX = x
                startY = y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Once either axis passes the slop, the gesture stays a drag until the next down.
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) dragging = true
                if (dragging) {
                    val parentView = parent as? View
                    // Clamped at zero, so a parent narrower than the view, or no parent at all,
                    // pins the view to 0. For example, a parent 1080 wide and a view 200 wide give
                    // a range of 0 to 880.
                    val maxX = ((parentView?.width ?: 0) - width).toFloat().coerceAtLeast(0f)
                    val maxY = ((parentView?.height ?: 0) - height).toFloat().coerceAtLeast(0f)
                    x = (startX + dx).coerceIn(0f, maxX)
                    y = (startY + dy).coerceIn(0f, maxY)
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) performClick()
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
