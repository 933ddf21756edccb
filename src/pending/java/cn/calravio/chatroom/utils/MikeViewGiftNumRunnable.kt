/*
 * Shows a floating gift number over each mic seat view whose uid is among the message's targets.
 * It uses GiftAnimationUtils to obtain, configure, position and animate each pooled TextView, then
 * removes itself from textViewRunnables.
 */
package cn.calravio.chatroom.utils

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

class MikeViewGiftNumRunnable(
    private val micList: List<MikeMultipleEntity>?,
    private val giftMessage: GiftsMessage?,
    private val mikeViewList: List<View>?,
    private val context: AppCompatActivity,
    private val lowGiftAnimationView: FrameLayout?
) : Runnable {
    override fun run() {
        micList?.forEachIndexed { idx, micEntity ->
            val target =
                giftMessage?.tos?.find { it.uid == micEntity.content?.uid } ?: return@forEachIndexed
            // Seats beyond the view list, or with a null list, are skipped.
            val targetView = mikeViewList?.getOrNull(idx) ?: return@forEachIndexed
            val giftNumTxt = GiftAnimationUtils.obtainTextView(context)
            GiftAnimationUtils.configureGiftTextView(giftNumTxt, giftMessage)
            val layoutParams = GiftAnimationUtils.calculateViewPosition(
                targetView, giftNumTxt, context, idx, micList.size
            )
            targetView.let {
                lowGiftAnimationView?.addView(giftNumTxt, layoutParams.layoutParams)
            }
            val animatorSet = GiftAnimationUtils.createGiftAnimations(
                giftNumTxt,
                lowGiftAnimationView
            )
            // Start the animation
            animatorSet.start()
        }
        GiftAnimationUtils.textViewRunnables.remove(this@MikeViewGiftNumRunnable)
    }
}
