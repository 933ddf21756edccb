/*
 * Guard task that cancels a still-running entry animation stored on the view, or else hides and
 * resets the view and reports the whole set as finished.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View

class EntryGuardRunnable(
    private val view: View,
    private val onEnd: (Animator) -> Unit,
    private val whole: AnimatorSet,
) : Runnable {
    override fun run() {
        // A running animator is only cancelled here; the reset branch runs just when nothing under
        // TAG_ENTRY_ANIM is running.
        if ((view.getTag(GiftAnimationUtils.TAG_ENTRY_ANIM) as? Animator)
                ?.isRunning == true
        ) {
            (view.getTag(
                GiftAnimationUtils.TAG_ENTRY_ANIM,
            ) as? Animator)?.cancel()
        } else {
            view.apply {
                visibility = View.GONE
                alpha = 0f
                translationX = 0f
            }
            onEnd(whole)
        }
    }
}
