/*
 * On the end of the exit slide, hides the view, resets its offset and alpha, and passes the
 * finished animator to onEnd.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.view.View

class EntryRunListener(
    private val view: View,
    private val onEnd: (Animator) -> Unit,
) : Animator.AnimatorListener {
    /**
     * Reset happens before onEnd, so the callback sees the view hidden and back at translationX 0.
     */
    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
        view.translationX = 0f
        view.alpha = 0f
        onEnd(animator)
    }

    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}
