/*
 * Turns a horizontal swipe on a ClearScreenGestureLayout into a "clear screen" effect: drag
 * progress slides the content right and fades it, and on release the content either settles
 * off-screen and hides, with a restore button fading in, or slides back into place. Every
 * transition updates isCleared and reports through onClearStateChanged before any animation runs.
 * animationToken is bumped on each transition, so end callbacks from a superseded animation do
 * nothing. The host can snap either state without animation, and release cancels animations and
 * detaches every listener this class set.
 */
package cn.calravio.chatroom.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator

class GameRoomClearScreenController(
    private val content: ClearScreenGestureLayout,
    private val restoreButton: View,
    private val restoreGestureArea: View,
    private val canHandleGesture: () -> Boolean,
    private val onClearStateChanged: (Boolean) -> Unit = {},
    private val onUserRestore: () -> Unit = {}
) {
    var isCleared = false
        private set
    // Animation end listeners capture this value and ignore their callback if it has changed since
    // they started.
    private var animationToken = 0
    // Four times the system minimum fling velocity, so only a clearly fast release clears the
    // screen below the distance threshold.
    private val minFlingVelocity = ViewConfiguration.get(content.context).scaledMinimumFlingVelocity * 4

    init {
        // A swipe can start only while the content is shown and the host allows gestures.
        content.canStartSwipe = { !isCleared && canHandleGesture() }
        content.onSwipeProgress = ::dragToClear
        content.onSwipeEnd = ::finishClearDrag

        restoreButton.setOnClickListener { restore(animated = true, userInitiated = true) }

        // The restore gesture area never handles touches; only the restore button restores the screen.
        restoreGestureArea.setOnTouchListener(null)
        restoreGestureArea.isClickable = false
        restoreGestureArea.isFocusable = false
        showRestoreControls(visible = false)
    }

    fun restoreImmediately() {
        // Returns early when already at rest and restored, so onClearStateChanged(false) is not
        // reported twice; a half-dragged content still gets reset.
        if (!isCleared && content.translationX == 0f) return
        // Bumping the token makes any pending clear or restore end listener ignore its callback.
        animationToken++
        content.animate().cancel()
        restoreButton.animate().cancel()
        restoreGestureArea.animate().cancel()
        isCleared = false
        content.visibility = View.VISIBLE
        content.translationX = 0f
        content.alpha = 1f
        showRestoreControls(visible = false)
        onClearStateChanged(false)
    }

    fun applyClearedImmediately() {
        animationToken++
        content.animate().cancel()
        restoreButton.animate().cancel()
        restoreGestureArea.animate().cancel()
        isCleared = true
        content.translationX = contentWidth()
        content.alpha = 0f
        content.visibility = View.INVISIBLE
        showRestoreControls(visible = true)
        onClearStateChanged(true)
    }

    fun release() {
        animationToken++
        content.animate().cancel()
        restoreButton.animate().cancel()
        restoreGestureArea.animate().cancel()
        content.canStartSwipe = null
        content.onSwipeStart = null
        content.onSwipeProgress = null
        content.onSwipeEnd = null
        restoreButton.setOnClickListener(null)
        restoreGestureArea.setOnTouchListener(null)
    }

    private fun dragToClear(distanceX: Float) {
        // If the host stops allowing gestures mid-drag, the content snaps back at once.
        if (!canHandleGesture()) {
            restoreImmediately()
            return
        }
        // Example: a 300 px drag on 1000 px wide content gives progress 0.3, translation 300 and
        // alpha 0.925; a drag alone lowers alpha only to 0.75.
        val progress = (distanceX / contentWidth()).coerceIn(0f, 1f)
        content.translationX = contentWidth() * progress
        content.alpha = 1f - progress * 0.25f
    }

    private fun finishClearDrag(distanceX: Float, velocityX: Float, cancelled: Boolean) {
        if (cancelled || !canHandleGesture()) {
            restore(animated = true)
            return
        }
        val progress = (distanceX / contentWidth()).coerceIn(0f, 1f)
        // With CLEAR_THRESHOLD 0.35 on 1000 px wide content, releasing past 350 px clears; a fast
        // enough fling clears at any distance.
        val shouldClear = progress >= CLEAR_THRESHOLD || velocityX >= minFlingVelocity
        if (shouldClear) {
            clear(animated = true)
        } else {
            restore(animated = true)
        }
    }

    private fun clear(animated: Boolean) {
        // State flips before the slide-out starts, so canStartSwipe already refuses a new swipe
        // during the animation.
        isCleared = true
        onClearStateChanged(true)
        val token = ++animationToken
        val targetTranslation = contentWidth()
        content.visibility = View.VISIBLE
        if (!animated) {
            content.translationX = targetTranslation
            content.alpha = 0f
            content.visibility = View.INVISIBLE
            showRestoreControls(visible = false)
            return
        }
        content.animate()
            .translationX(targetTranslation)
            .alpha(0f)
            .setDuration(SETTLE_DURATION)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Skips the end step if another transition started meanwhile or the screen was
                    // restored.
                    if (token != animationToken || !isCleared) return
                    content.visibility = View.INVISIBLE
                    showRestoreControls(visible = true)
                }
            })
            .start()
    }

    private fun restore(animated: Boolean, userInitiated: Boolean = false) {
        // The token and state change first, so a running clear animation's end listener ignores
        // its callback.
        val token = ++animationToken
        isCleared = false
        onClearStateChanged(false)
        content.visibility = View.VISIBLE
        showRestoreControls(visible = false)
        if (!animated) {
            content.translationX = 0f
            content.alpha = 1f
            // onUserRestore runs only for a restore-button press, after the content is back in
            // place.
            if (userInitiated) onUserRestore()
            return
        }
        content.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(SETTLE_DURATION)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Skips the callback if a newer transition started or the screen was cleared
                    // again before this one finished.
                    if (token != animationToken || isCleared) return
                    content.visibility = View.VISIBLE
                    if (userInitiated) onUserRestore()
                }
            })
            .start()
    }

    private fun showRestoreControls(visible: Boolean) {
        restoreButton.visibility = if (visible) View.VISIBLE else View.GONE
        // The restore gesture area is always hidden, whatever the restore button shows.
        restoreGestureArea.animate().cancel()
        restoreGestureArea.visibility = View.GONE

        if (visible) {
            // The button starts from transparent each time it is shown, so it always fades in over
            // CONTROL_FADE_DURATION.
            restoreButton.alpha = 0f
            restoreButton.animate().alpha(1f).setDuration(CONTROL_FADE_DURATION).start()
        }
    }

    // Falls back to the display width while the content has not been laid out yet (width 0), so
    // progress is never divided by zero.
    private fun contentWidth(): Float {
        val viewWidth = content.width
        if (viewWidth > 0) return viewWidth.toFloat()
        return content.resources.displayMetrics.widthPixels.toFloat()
    }

    private companion object {
        const val CLEAR_THRESHOLD = 0.35f
        const val SETTLE_DURATION = 200L
        const val CONTROL_FADE_DURATION = 150L
    }
}
