/*
 * Chains an exit slide onto a finished entry animation. Set as the entry animator's listener, it
 * builds and starts a one-second translationX animator from its end callback. When that slide
 * ends, the view is hidden, its translation and alpha are reset, and onEnd receives the slide
 * animator.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AnticipateInterpolator

class GiftAnimationUtils2EntryAnimationListener(
    private val view: View,
    private val tX: Float,
    private val screenWidth: Int,
    private val onEnd: (animator: Animator) -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Slides from -tX to -(tX + screenWidth), one screen width further left; e.g. tX 200 and
        // screenWidth 1080 give -200 to -1280.
        val transAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "translationX", -tX, -(tX + screenWidth))
        transAnim.interpolator = AnticipateInterpolator()
        transAnim.duration = 1000
        transAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                view.visibility = View.GONE
                view.translationX = 0f
                view.alpha = 0f
                onEnd(animator)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        transAnim.start()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
