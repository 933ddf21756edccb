/*
 * Listener that shows the SVGA view when its animator set starts and releases the set when it
 * ends.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorSet
import com.opensource.svgaplayer.SVGAImageView

class SvgaAnimatorListener(
    private val animatorSet: AnimatorSet,
    private val imgView: SVGAImageView,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        // Adding the view and starting at frame 0 with playback are guarded, so a failure is
        // printed and the set keeps running.
        try {
            GiftAnimationUtils.addSVGAView(imgView)
            imgView.stepToFrame(0, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Release happens only on end; cancel and repeat do nothing here.
     */
    override fun onAnimationEnd(animator: Animator) {
        GiftAnimationUtils.releaseAnimator(animatorSet)
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}
