/*
 * Runs a normal gift animation in two stages. When the first animator ends, the listener waits 350
 * ms, hides the target view and builds a fresh second set from
 * GiftAnimationUtils2.secondAnimatorList. It cancels any earlier set before storing the new one in
 * the shared mSecondAnimatorSet. The second set shows the views of unflagged mic keys when it
 * starts. Then, 300 ms after it ends, it hides all keyed views, calls onEnd and releases the
 * shared sets.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.util.SparseBooleanArray
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.calravio.chatroom.entity.LowGiftBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NormalGiftTrackAnimListener(
    private val activity: AppCompatActivity,
    private val targetView: View?,
    private val micRole: SparseBooleanArray,
    private val onEnd: (Animator) -> Unit,
    private val giftAnimViewList: List<LowGiftBean>,
    private val startView: View?
) : Animator.AnimatorListener{
    override fun onAnimationStart(p0: Animator) {
        // A null start view is skipped.
        startView?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(p0: Animator) {
        // The coroutine runs in the activity's lifecycleScope, so the delayed steps are cancelled
        // if the activity is destroyed.
        activity.lifecycleScope.launch {
            delay(350)
            targetView?.visibility = View.GONE
            // Cancelling the earlier second set means only the newest one passes the identity
            // check in its delayed cleanup.
            GiftAnimationUtils2.mSecondAnimatorSet?.cancel()
            val secondAnimatorSet = AnimatorSet()
            GiftAnimationUtils2.mSecondAnimatorSet = secondAnimatorSet
            secondAnimatorSet.run {
                duration = 1000
                // toList copies the shared list, so later additions to it do not change this set's
                // children.
                playTogether(GiftAnimationUtils2.secondAnimatorList.toList())
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animator: Animator) {
                        // Show the gift views of the mic positions whose flag is not set
                        val size = micRole.size()
                        if (size > 0) {
                            for (i in 0 until size) {
                                val key: Int = micRole.keyAt(i)

                                val value: Boolean = micRole.valueAt(i)
                                if (!value) {
                                    // Keys index giftAnimViewList directly, so every key must be
                                    // below the list size; for example, key 3 needs at least four
                                    // entries.
                                    giftAnimViewList[key].view.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        activity.lifecycleScope.launch {
                            // Unlike the start step, this hides every keyed view whatever its
                            // flag. It then calls onEnd and releases both sets, in that order,
                            // unless a newer second set has taken this one's place.
                            delay(300)
                            if (GiftAnimationUtils2.mSecondAnimatorSet !== p0) return@launch
                            val size = micRole.size()
                            if (size > 0) {
                                for (i in 0 until size) {
                                    val key: Int = micRole.keyAt(i)

                                    val value: Boolean = micRole.valueAt(i)
                                    giftAnimViewList[key].view.visibility = View.GONE
                                }
                            }
                            onEnd(p0)
                            GiftAnimationUtils2.releaseAnimator(
                                GiftAnimationUtils2.mFirstAnimatorSet,
                                GiftAnimationUtils2.mSecondAnimatorSet
                            )
                        }

                    }

                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                })
                start()
            }

        }
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}
}
