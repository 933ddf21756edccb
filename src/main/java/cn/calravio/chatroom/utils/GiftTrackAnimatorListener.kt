/*
 * Controls mic-seat visibility around a track animation. When the animation starts, it shows the
 * seat views keyed in startMicRole. When it ends, it waits briefly, hides the seats keyed in
 * micRole, calls onEnd and releases the shared second animator set. The keys of each
 * SparseBooleanArray are used as indexes into its matching view list.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.util.SparseBooleanArray
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import cn.calravio.chatroom.entity.LowGiftBean

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 轨道动画开始时显示参与的麦位视图，结束后延迟隐藏并回调
 */
class GiftTrackAnimatorListener(
    private val activity: AppCompatActivity,
    private val micRole: SparseBooleanArray,
    private val onEnd: (Animator?) -> Unit,
    private val giftAnimViewList: MutableList<LowGiftBean>,
    private val startMicRole: SparseBooleanArray,
    private val startGiftAnimViewList: MutableList<LowGiftBean>
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The work runs in the activity's lifecycleScope, so the delay is cancelled along with the
        // activity. An activity that is already finishing skips the hiding and the callback
        // entirely.
        activity.lifecycleScope.launch {
            if (activity.isFinishing || activity.isDestroyed) return@launch
            delay(300)

            val count = micRole.size()
            for (i in 0 until count) {
                val position = micRole.keyAt(i)
                val hasAddGift = micRole.valueAt(i)
                // Every key must be a valid index into giftAnimViewList, or this line throws.
                giftAnimViewList[position].view.visibility = View.GONE
            }
            onEnd.invoke(animation)
            // The shared GiftAnimationUtils.mSecondAnimatorSet is released only after onEnd has
            // run.
            GiftAnimationUtils.releaseAnimator(GiftAnimationUtils.mSecondAnimatorSet)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        val count = startMicRole.size()
        for (i in 0 until count) {
            val position = startMicRole.keyAt(i)
            val hasAddGift = startMicRole.valueAt(i)

            // Seats become visible at once, with no delay, and each key must index
            // startGiftAnimViewList.
            startGiftAnimViewList[position].view.visibility = View.VISIBLE
        }
    }
}
