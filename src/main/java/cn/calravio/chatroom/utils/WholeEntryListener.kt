/*
 * Listener for the whole entry animation that resets the view and clears its entry state on both
 * end and cancel, then reports the animator through onEnd.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class WholeEntryListener(
    private val view: View,
    private val onEnd: (Animator) -> Unit,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) = cleanup(animation)
    override fun onAnimationCancel(animation: Animator) = cleanup(animation)
    /**
     * Hides and resets the view, clears both tags and removes any pending guard task, so a later
     * guard run finds no stored animator.
     */
    fun cleanup(animation: Animator) {
        view.apply {
            visibility = View.GONE
            alpha = 0f
            translationX = 0f
            setTag(GiftAnimationUtils.TAG_ENTRY_ANIM, null)
            (getTag(GiftAnimationUtils.TAG_ENTRY_GUARD) as? Runnable)?.let {
                removeCallbacks(
                    it,
                )
            }
            setTag(GiftAnimationUtils.TAG_ENTRY_GUARD, null)
        }
        onEnd(animation)
    }
}
