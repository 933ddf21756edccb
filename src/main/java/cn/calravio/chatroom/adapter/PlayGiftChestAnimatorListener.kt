/*
 * Listener for the chest's scale-and-hold animator set. At start it shows the view and loads the
 * gift cover into it, and at end it reports completion through onEndCallBack.
 */
package cn.calravio.chatroom.adapter

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.common.extension.clearImage
import cn.calravio.common.extension.setVisible
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.LogUtils

class PlayGiftChestAnimatorListener(
    private val onEndCallBack: (Boolean) -> Unit,
    private val context: Context,
    private val giftChest: ImageView,
    private val chestBean: ChestBean,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        // When the context is not an Activity or is finishing, the cover is not loaded, but
        // onAnimationEnd below still reports completion.
        if (context !is Activity ||
            context.isFinishing
        ) return
        setVisible(giftChest)
        clearImage(giftChest)
        GlideUtils.loadImage(
            context,
            chestBean.giftBean?.coverUrl,
            giftChest,
        )
    }

    override fun onAnimationEnd(animator: Animator) {
        LogUtils.e("animatorSet onEnd")
        // AnimatorSet also calls onAnimationEnd after a cancel, so completion is reported in both
        // cases.
        onEndCallBack(true)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
