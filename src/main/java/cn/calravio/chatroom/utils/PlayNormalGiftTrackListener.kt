package cn.calravio.chatroom.utils

import android.animation.Animator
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
 * 送礼播放轨迹动画
 *
 */
class PlayNormalGiftTrackListener(
    private val activity: AppCompatActivity,
    private val endMicRole: SparseBooleanArray,
    private val onEnd: (animator: Animator) -> Unit,
    private val endGiftAnimViewList: MutableList<LowGiftBean>,
    private val startMicRole: SparseBooleanArray,
    private val startGiftAnimViewList: MutableList<LowGiftBean>
): Animator.AnimatorListener {
    /**
     * 取消
     * @param animation Animator
     */
    override fun onAnimationCancel(animation: Animator) {}

    /**
     * 重复
     * @param animation Animator
     */
    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * 开始
     * @param animation Animator
     */
    override fun onAnimationStart(animation: Animator) {
        // Only the keys are used, as indexes into startGiftAnimViewList. Every key must be a valid
        // index there, or this throws. The Boolean values are ignored.
        val micCount = startMicRole.size()
        if (micCount > 0) {
            for (i in 0 until micCount) {
                val key = startMicRole.keyAt(i)
                val keyValue: Boolean = startMicRole.valueAt(i)
                startGiftAnimViewList[key].view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 结束
     * @param animation Animator
     * 移除礼物view
     */
    override fun onAnimationEnd(animation: Animator) {
        // lifecycleScope cancels this work when the activity is destroyed. The state check also
        // skips the hide and the callbacks if the activity is already finishing.
        activity.lifecycleScope.launch {
            if(activity.isFinishing || activity.isDestroyed){
                return@launch
            }
            // Keeps the gift views on screen 300 ms after the track ends before they are hidden.
            delay(300L)
            val micCount = endMicRole.size()
            if (micCount > 0) {
                for (i in 0 until micCount){
                    val key = endMicRole.keyAt(i)
                    val keyValue: Boolean = endMicRole.valueAt(i)
                    // Every key is hidden, whatever its value.
                    endGiftAnimViewList[key].view.visibility = View.GONE
                }
            }
            // onEnd runs before the second animator set is released and before the log entry is
            // written.
            onEnd.invoke(animation)
            GiftAnimationUtils.releaseAnimator(GiftAnimationUtils.mSecondAnimatorSet)
            run {
                // "micRole" holds the number of endMicRole entries, not a role.
                val hashMap: MutableMap<String, String> = hashMapOf(
                    "micRole" to endMicRole.size().toString(),
                    "micCount" to GiftAnimationUtils.micCount.toString(),
                    "scnece" to "给麦上的人送礼播放动画完成"
                )
                AliLogService2.addCustomDataLog(LogCodes.GIFT, hashMap)
            }
        }
    }
}
