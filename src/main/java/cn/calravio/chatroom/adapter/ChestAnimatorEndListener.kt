/*
 * Reacts to the chest reveal AnimatorSet. When the set starts, it shows the chest ImageView and
 * loads the gift cover into it. When the set ends, it removes the chest from the shared queue and
 * posts a message carrying the what code and view holder to the adapter's chestHandler. Cancel and
 * repeat do nothing.
 */
package cn.calravio.chatroom.adapter

import android.animation.Animator
import android.app.Activity
import android.view.View
import android.widget.ImageView
import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.concurrent.ConcurrentLinkedQueue

class ChestAnimatorEndListener(
    private val concurrentLinkedQueue: ConcurrentLinkedQueue<ChestBean>,
    private val chestBean: ChestBean,
    private val game: MikeMultipleItemQuickAdapterGame,
    private val what: Int,
    private val obj: BaseViewHolder,
    game1: MikeMultipleItemQuickAdapterGame,
    private val giftChest: ImageView,
    private val chestBean1: ChestBean
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        LogUtils.e("animatorSet onEnd")
        // The chest leaves the queue only after the reveal finishes, so it stays queued for the
        // whole animation.
        concurrentLinkedQueue.remove(chestBean)
        // If chestHandler is null, no message is obtained and nothing is posted.
        val message = game.chestHandler?.obtainMessage()
        message?.what = what
        message?.obj = obj
        message?.let { game.chestHandler?.sendMessage(it) }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        LogUtils.e("animatorSet onStart")
        if (game.context is Activity) {
            // The cover is loaded only while the Activity is not finishing, because Glide loads
            // into a finishing Activity can fail.
            if (!(game.context as Activity).isFinishing) {
                giftChest.visibility = View.VISIBLE
                giftChest.setImageDrawable(null)
                GlideUtils.loadImage(game.context, chestBean1.giftBean?.coverUrl,giftChest)
            }
        }
    }
}
