/*
 * Animator listener for a gift track animation. On start it makes visible the view of each gift
 * whose index is a key in startMicRole, looked up in startGiftAnimViewList. On end it launches
 * NormalGiftTrackEndBlock in the activity's lifecycleScope with micRole, onEnd, the animator and
 * giftAnimViewList. Cancel and repeat do nothing.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.util.SparseBooleanArray
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.calravio.chatroom.entity.LowGiftBean
import kotlinx.coroutines.launch

class GiftAnimationUtils2NormalGiftTrackAnimListener(
    private val activity: AppCompatActivity,
    private val micRole: SparseBooleanArray,
    private val onEnd: (View?) -> Unit,
    private val giftAnimViewList: List<LowGiftBean>,
    private val startMicRole: SparseBooleanArray,
    private val startGiftAnimViewList: List<LowGiftBean>
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

        // Keys index into startGiftAnimViewList; a key outside the list throws
        // IndexOutOfBoundsException.
        for (j in 0 until startMicRole.size()) {
            val index = startMicRole.keyAt(j)
            startMicRole.valueAt(j)

            // 获取礼物动画View
            val giftBean = startGiftAnimViewList.get(index)
            val viewToAnimate = giftBean.view

            // 设置礼物View为VISIBLE
            viewToAnimate.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Running in lifecycleScope means the end block is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch(
            block = NormalGiftTrackEndBlock(
                micRole,
                onEnd,
                animation,
                giftAnimViewList
            )
        )
    }

    /**
     * Animator calls onAnimationEnd after onAnimationCancel, so cancelled animations still reach
     * the end block.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
