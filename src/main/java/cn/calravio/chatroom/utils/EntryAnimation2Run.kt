/*
 * Plays a one-shot entry animation on a view as one sequential AnimatorSet: fade in while sliding
 * left, hold, then slide off the left edge while fading out. Before starting, it stores a guard
 * runnable and the set on the view under GiftAnimationUtils tags. It posts the guard for 4700 ms,
 * 800 ms after the 3900 ms of animation should end, and completion goes to onEnd through
 * WholeEntryListener.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator

import com.blankj.utilcode.util.ScreenUtils

class EntryAnimation2Run(
    private val view: View,
    private val onEnd: (Animator) -> Unit
) : () -> Unit {

    override fun invoke() {
        val screenWidth = ScreenUtils.getAppScreenWidth()
        // With left = 40 the view shifts by -40 to its parent's left edge; a view already at 0
        // shifts 8% of its width further left.
        val startX = view.left.toFloat().let { if (it == 0f) -view.width * 0.08f else -it }
        val endX = -(view.right + screenWidth).toFloat()

        val entryAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, startX)
            )
            duration = 300
            interpolator = DecelerateInterpolator()
        }

        // Animates nothing visible; it only fills the 3000 ms hold between entry and exit.
        val pauseAnimator = ValueAnimator.ofInt(0, 1).apply { duration = 3000 }

        val slideX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startX, endX)
        slideX.duration = 600
        slideX.interpolator = AnticipateInterpolator()
        val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply { duration = 600 }
        val exitAnimator = AnimatorSet().apply {
            playTogether(slideX, fadeOut)
        }

        val allInOneAnimatorSet = AnimatorSet().apply {
            playSequentially(entryAnimator, pauseAnimator, exitAnimator)
            addListener(WholeEntryListener(view, onEnd))
        }

        val guard = EntryGuardRunnable(view, onEnd, allInOneAnimatorSet)
        view.setTag(GiftAnimationUtils.TAG_ENTRY_GUARD, guard)
        view.postDelayed(guard, 4700L)

        view.setTag(GiftAnimationUtils.TAG_ENTRY_ANIM, allInOneAnimatorSet)
        allInOneAnimatorSet.start()
    }
}
