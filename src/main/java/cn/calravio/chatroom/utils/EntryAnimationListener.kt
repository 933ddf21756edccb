/*
 * When an entry animation ends, waits 3000 ms and then starts the exit slide through
 * EntryTranslateRunnable.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.view.View

class EntryAnimationListener(
    private val view: View,
    private val tX: Float,
    private val screenWidth: Int,
    private val onEnd: (Animator) -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // The runnable is posted on the view itself; a cancelled animation schedules no exit,
        // because only end does this.
        view.postDelayed(
            EntryTranslateRunnable(view, tX, screenWidth, onEnd),
            3000
        )
    }

    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}
