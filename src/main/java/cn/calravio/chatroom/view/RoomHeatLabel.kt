/*
 * Floats a small "+N" label above a heat TextView each time a raw heat value leaves a pending
 * increase, playing those increases one at a time. Raw heat values from the bound LiveData go to a
 * RoomHeatIncreaseState. schedule() posts a drain for the next animation frame, but only when the
 * anchor is attached, has width, is idle and has something pending. playPending() takes the
 * pending amount and adds a TextView to the root content overlay, centred over the anchor's text
 * area. It then runs a reveal-then-rise animation whose end callback removes the label and calls
 * schedule() again. Layout changes and re-attach retry scheduling, while detach and lifecycle
 * destroy clear everything.
 */
package cn.calravio.chatroom.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.calravio.chatroom.view.data.RoomHeatIncreaseState
import cn.calravio.chatroom.vm.RoomHeatState
import kotlin.math.min
import unnamed.setTextToDinABold

class RoomHeatLabel(private val anchor: TextView) {
    private var effectHost: ViewGroup? = null
    private var effect: TextView? = null
    private var pending = RoomHeatIncreaseState()
    private var animator: AnimatorSet? = null
    /**
     * Prevents posting drain twice; cleared by drain itself and by clearEffect.
     */
    private var scheduled = false
    /**
     * Set only on lifecycle destroy; afterwards schedule and playPending return immediately.
     */
    private var disposed = false

    /**
     * Clears the flag before playing, so a later schedule can post again even when playPending
     * bails out early.
     */
    private val drain = Runnable {
        scheduled = false
        playPending()
    }

    /**
     * Width is often zero before the first layout, so each layout pass retries scheduling.
     */
    private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        schedule()
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            schedule()
        }

        // Pending increases are dropped on detach rather than replayed after the view returns.
        override fun onViewDetachedFromWindow(v: View) {
            pending.clearPending()
            clearEffect()
        }
    }

    init {
        anchor.addOnLayoutChangeListener(layoutListener)
        anchor.addOnAttachStateChangeListener(attachListener)
    }

    fun bind(owner: LifecycleOwner, roomHeat: RoomHeatState) {
        roomHeat.displayValue.observe(owner) { anchor.setTextToDinABold(it.orEmpty()) }
        // Null heat values are ignored; every non-null value is handed to pending and may trigger
        // a play.
        roomHeat.rawHeat.observe(owner) { value ->
            if (value == null) return@observe
            pending.update(value)
            schedule()
        }
        owner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Marked disposed before reset so no later callback can schedule another
                    // label.
                    disposed = true
                    reset()
                    anchor.removeOnLayoutChangeListener(layoutListener)
                    anchor.removeOnAttachStateChangeListener(attachListener)
                    owner.lifecycle.removeObserver(this)
                }
            },
        )
    }

    fun reset() {
        pending.reset()
        clearEffect()
    }

    private fun clearEffect() {
        anchor.removeCallbacks(drain)
        scheduled = false
        // Detach first so the end callback of the cancelled animation is ignored
        val current = animator
        animator = null
        current?.cancel()
        removeLabel()
    }

    /**
     * Each early return is retried later, e.g. width 0 before layout is retried by layoutListener,
     * a running animator by its end callback.
     */
    private fun schedule() {
        if (disposed || scheduled || animator != null || !pending.hasPending ||
            !anchor.isAttachedToWindow || anchor.width <= 0
        ) {
            return
        }
        scheduled = true
        anchor.postOnAnimation(drain)
    }

    private fun playPending() {
        if (disposed || animator != null || !anchor.isAttachedToWindow || anchor.width <= 0) return
        // Uses the window's content view, else the root if it is a ViewGroup; with neither,
        // nothing is taken from pending, so the increase is kept.
        val host = (anchor.rootView.findViewById<ViewGroup>(android.R.id.content)
            ?: anchor.rootView as? ViewGroup) ?: return
        val increaseValue = pending.takePending() ?: return
        val label = TextView(anchor.context).apply {
            text = "+${increaseValue.toPlainString()}"
            setTextColor(Color.parseColor("#66FFFFFF"))
            textSize = 10f
            includeFontPadding = false
            gravity = Gravity.CENTER
            alpha = 0f
            scaleX = START_SCALE
            scaleY = START_SCALE
            isClickable = false
            isFocusable = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        // Overlay children are not measured by a parent, so the label measures itself at its
        // natural text size.
        label.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        val anchorLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)
        val hostLocation = IntArray(2)
        host.getLocationInWindow(hostLocation)

        // Example: anchor at window x=100, host at 0, width 120, total padding 10 on each side
        // gives space 100; a label 40 wide lands at 100+10+30=140, then is clamped into the host's
        // width.
        val horizontalSpace = anchor.width - anchor.totalPaddingLeft - anchor.totalPaddingRight
        val labelLeftInHost = anchorLocation[0] - hostLocation[0] +
            anchor.totalPaddingLeft + (horizontalSpace - label.measuredWidth) / 2
        val labelLeft = labelLeftInHost.coerceIn(
            0,
            (host.width - label.measuredWidth).coerceAtLeast(0),
        )
        // Places the label 2dp above the anchor's top padding edge, never above the host's top.
        val labelTop = (
            anchorLocation[1] - hostLocation[1] + anchor.paddingTop -
                label.measuredHeight - dp(2)
            ).coerceAtLeast(0)

        effectHost = host
        effect = label
        // Views in an overlay are not laid out automatically, so layout() is called by hand.
        host.overlay.add(label)
        label.layout(
            labelLeft,
            labelTop,
            labelLeft + label.measuredWidth,
            labelTop + label.measuredHeight,
        )

        val reveal = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(label, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(label, View.SCALE_X, START_SCALE, 1f),
                ObjectAnimator.ofFloat(label, View.SCALE_Y, START_SCALE, 1f),
            )
            duration = 140L
        }
        // Rises at most 30dp and never past the host top, e.g. labelTop 20px rises only 20px; the
        // whole sequence lasts 140+80+760=980 ms.
        val rise = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    label,
                    View.TRANSLATION_Y,
                    0f,
                    -min(dp(30), labelTop).toFloat(),
                ),
                ObjectAnimator.ofFloat(label, View.ALPHA, 1f, 0f),
            )
            duration = 760L
            startDelay = 80L
        }
        val sequence = AnimatorSet().apply {
            playSequentially(reveal, rise)
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Ignores the end event of a sequence cancelled by clearEffect, which has
                        // already nulled animator.
                        if (animator !== animation) return
                        animator = null
                        removeLabel()
                        // Plays any increase that arrived while this label was animating.
                        schedule()
                    }
                },
            )
        }
        animator = sequence
        sequence.start()
    }

    private fun removeLabel() {
        effect?.let { label -> effectHost?.overlay?.remove(label) }
        effect = null
        effectHost = null
    }

    /**
     * Rounds to the nearest pixel, e.g. 30dp at density 2.75 gives 82.5+0.5 → 83px.
     */
    private fun dp(value: Int): Int {
        return (value * anchor.resources.displayMetrics.density + 0.5f).toInt()
    }

    private companion object {
        /**
         * The label grows from 82% to full size during the reveal.
         */
        const val START_SCALE = 0.82f
    }
}
