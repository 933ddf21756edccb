/*
 * When a gift text animation ends, detaches the text view, restores its transform, and returns it
 * to the shared text view pool.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.TextView

class GiftTextViewResetListener(
    private val container: ViewGroup?,
    private val target: TextView,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // A null container skips detaching; the view is still reset and released.
        container?.removeView(target)
        target.apply {
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
        // Release comes after the reset, so a pooled view is handed out untransformed.
        GiftAnimationUtils.sPoolTextView.release(target)
    }
}
