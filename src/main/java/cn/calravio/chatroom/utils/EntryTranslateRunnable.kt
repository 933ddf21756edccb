/*
 * Slides the view further left by one screen width over 1000 ms, with an anticipating pull-back,
 * then hands off to EntryRunListener.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AnticipateInterpolator

internal class EntryTranslateRunnable(
    private val view: View,
    private val tX: Float,
    private val screenWidth: Int,
    private val onEnd: (Animator) -> Unit,
) : Runnable {
    override fun run() {
        // Starts at -tX and ends at -(tX + screenWidth); for tX 200 and width 1080 that is -200 to
        // -1280.
        ObjectAnimator.ofFloat(view, "translationX", -tX, -(tX + screenWidth)).apply {
            interpolator = AnticipateInterpolator()
            duration = 1000
            addListener(EntryRunListener(view, onEnd))
            start()
        }
    }
}
