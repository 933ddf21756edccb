/*
 * Plays the reveal of a gift chest once its WebP animation finishes, and runs only once because it
 * unregisters itself first. It clears the chest image, then scales the view in on both axes for
 * 500 ms and holds it for 2500 ms more. When that sequence starts, it loads the gift's cover image
 * into the same view. When the sequence ends, it removes this chest from the shared queue and
 * sends the helper's chestHandler a message whose what is the slot position. If the activity is
 * finishing, nothing after the unregister runs.
 */
package cn.calravio.chatroom.pk

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.common.utils.GlideUtils

import com.bumptech.glide.integration.webp.decoder.WebpDrawable

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 使用 Glide WebpDrawable 的循环事件来检测动画播放完成
 */
class ChestAnimationCallback(
    private val resource: Drawable,
    private val helper: VoiceRoomMikeUiHelper,
    private val giftChest: ImageView,
    private val concurrentLinkedQueue: ConcurrentLinkedQueue<ChestBean>,
    private val chestBean: ChestBean,
    private val position: Int
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        // 移除动画结束监听
        (resource as WebpDrawable).unregisterAnimationCallback(this)
        // When the activity is finishing, the bean is not removed from the queue and no handler
        // message is sent.
        if (!helper.mActivity.isFinishing) {
            giftChest.setImageDrawable(null)
            //宝箱缩放动画
            val scaleAnimator = ObjectAnimator.ofFloat(giftChest, "scaleX", 0f, 1f)
            scaleAnimator.setDuration(500)
            val scaleAnimatorY = ObjectAnimator.ofFloat(giftChest, "scaleY", 0f, 1f)
            scaleAnimatorY.setDuration(500)
            //礼物图片保持显示2.5秒
            val colorGiftAnimator = ObjectAnimator.ofFloat(giftChest, "alpha", 1f, 1f)
            colorGiftAnimator.setDuration((1500 + 1000).toLong())
            val animatorSet = AnimatorSet()
            // X and Y scale run together, then the hold follows, so the set lasts 500 + 2500 =
            // 3000 ms in total.
            animatorSet.play(scaleAnimator).with(scaleAnimatorY).before(colorGiftAnimator)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (!helper.mActivity.isFinishing) {
                        giftChest.visibility = View.VISIBLE
                        giftChest.setImageDrawable(null)
                        GlideUtils.loadImage(helper.mActivity, chestBean.giftBean?.coverUrl, giftChest)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The bean leaves the queue before the handler is told, so the code that
                    // handles the message sees it already gone.
                    concurrentLinkedQueue.remove(chestBean)
                    // If chestHandler is null, no message is obtained or sent, and only the queue
                    // removal takes effect.
                    helper.chestHandler?.obtainMessage()
                        ?.apply {
                            what = position
                        }?.let { msg ->
                            helper.chestHandler?.sendMessage(msg)
                        }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animatorSet.start()
        }
    }
}
