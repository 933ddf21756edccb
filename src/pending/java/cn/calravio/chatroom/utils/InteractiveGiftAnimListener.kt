/*
 * Ties an SVGAImageView to an AnimatorSet. At start the view is registered in
 * GiftAnimationUtils2.sVGAImageViews and rewound to frame 0, and at end the set goes back through
 * releaseAnimator.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorSet

import com.opensource.svgaplayer.SVGAImageView

class InteractiveGiftAnimListener(
    private val animatorSet: AnimatorSet,
    private val imgView: SVGAImageView
) : Animator.AnimatorListener {

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
        GiftAnimationUtils2.releaseAnimator(animatorSet)
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

    override fun onAnimationStart(p0: Animator) {
        // An exception from either call is printed and not rethrown.
        try {
            GiftAnimationUtils2.sVGAImageViews.add(imgView)
            imgView.stepToFrame(0, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
