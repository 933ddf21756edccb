/*
 * Listener that shows an SVGA view when its animation starts and releases a given AnimatorSet when
 * it ends.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorSet

import com.opensource.svgaplayer.SVGAImageView

class InteractiveGiftAnimatorListener(
    private val animatorSet: AnimatorSet,
    private val imgView: SVGAImageView
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // Releases the constructor's set, not the animator passed in; Android also calls this
        // after a cancel.
        GiftAnimationUtils.releaseAnimator(animatorSet)
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        try {
            GiftAnimationUtils.addSVGAView(imgView)
            imgView.stepToFrame(0, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
