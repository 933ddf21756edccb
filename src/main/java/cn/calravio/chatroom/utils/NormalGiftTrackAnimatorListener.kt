/*
 * Chains the second phase of a normal gift track animation onto the first phase, whose listener
 * this is. The first phase shows the target view. 350 ms after the first phase ends, the target is
 * hidden. A one-second set built from the shared second-phase animators then replaces the set held
 * in GiftAnimationUtils and cancels it. The new set shows mic views as it starts. 300 ms after a
 * normal end, it hides them, calls onEnd, releases both shared sets and logs the play.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.util.SparseBooleanArray
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import cn.calravio.chatroom.entity.LowGiftBean
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 普通礼物轨迹动画监听器
 */
class NormalGiftTrackAnimatorListener(
    private val activity: AppCompatActivity,
    private val targetView: View?,            // 目标视图
    private val micRole: SparseBooleanArray,      // 麦位角色映射
    private val onEnd: (Animator) -> Unit,      // 动画结束回调
    private val giftAnimViewList: List<LowGiftBean> // 礼物动画视图列表
) : Animator.AnimatorListener {

    /**
     * Android still calls onAnimationEnd after a cancel, so a cancelled first phase still moves on
     * to the second.
     */
    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animatorSet: Animator) {
        activity.lifecycleScope.launch {
            if (activity.isFinishing || activity.isDestroyed) return@launch
            delay(350)
            targetView?.visibility = View.GONE
            // Cancelling the earlier set fires its cancel callback before its end callback, which
            // is what lets its cancelled flag skip the cleanup.
            GiftAnimationUtils.mSecondAnimatorSet?.cancel()
            val animation2 = AnimatorSet()
            GiftAnimationUtils.mSecondAnimatorSet = animation2
            animation2.duration = 1000
            // toList takes a snapshot, so later changes to the shared list do not alter this set.
            animation2.playTogether(GiftAnimationUtils.secondAnimatorList.toList())
            animation2.addListener(object : Animator.AnimatorListener {
                private var cancelled = false

                override fun onAnimationCancel(animator: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animator: Animator) {
                    // A set replaced by a newer one leaves the views and shared sets to that one.
                    if (cancelled) return
                    activity.lifecycleScope.launch {
                        if (activity.isFinishing || activity.isDestroyed) return@launch
                        delay(300)
                        for (i in 0 until micRole.size()) {
                            val key = micRole.keyAt(i)
                            val value = micRole.valueAt(i)
                            // Each micRole key is used as an index into giftAnimViewList, so a key
                            // outside 0 until its size throws.
                            val view = giftAnimViewList[key]
                            view.view.visibility = View.GONE
                        }
                        // onEnd receives the second-phase set, not the first-phase animator this
                        // listener was attached to.
                        onEnd.invoke(animator)
                        GiftAnimationUtils.releaseAnimator(
                            GiftAnimationUtils.mFirstAnimatorSet,
                            GiftAnimationUtils.mSecondAnimatorSet
                        )
                        //收集播放动画的统计数据
                        AliLogService2.addCustomDataLog(
                            LogCodes.GIFT,
                            hashMapOf(
                                "micRole" to micRole.size().toString(),
                                "micCount" to GiftAnimationUtils.micCount.toString(),
                                "scnece" to "送礼人在麦位上播放动画完成"
                            )
                        )
                    }
                }

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {
                    val size = micRole.size()
                    if (size > 0) {
                        for (i in 0 until size) {
                            val key = micRole.keyAt(i)
                            val value = micRole.valueAt(i)
                            // Only entries mapped to false are shown here, though every key is
                            // hidden at the end.
                            if (!value) {
                                val view = giftAnimViewList[key]
                                view.view.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
            animation2.start()
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        targetView?.visibility = View.VISIBLE
    }
}
