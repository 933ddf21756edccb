/*
 * Waits 300 ms, then hides the gift view of every mic key whatever its flag. It calls onEnd with
 * the animator and then releases only the shared second animator set. As a suspend function, it
 * must run inside a coroutine.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.util.SparseBooleanArray
import android.view.View
import cn.calravio.chatroom.entity.LowGiftBean
import kotlinx.coroutines.delay

suspend fun releaseNormalGiftAfterDelay(
    micRole: SparseBooleanArray,
    onEnd: (Animator) -> Unit,
    animator: Animator,
    giftAnimViewList: List<LowGiftBean>
) {
    delay(300)
    val size = micRole.size()
    if (size > 0) {
        for (i in 0 until size) {
            val key: Int = micRole.keyAt(i)

            val value: Boolean = micRole.valueAt(i)
            // Each key must be a valid index into giftAnimViewList.
            giftAnimViewList[key].view.visibility = View.GONE
        }
    }
    onEnd(animator)
    GiftAnimationUtils2.releaseAnimator(GiftAnimationUtils2.mSecondAnimatorSet)
}
