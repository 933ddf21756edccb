/*
 * Callback that removes the SVGA gift view from its container. It then reports the seat uid, the
 * index and the gift duration through the completion block of removeViews.
 */
package cn.calravio.chatroom.utils

import android.widget.FrameLayout

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

import com.opensource.svgaplayer.SVGAImageView

/**
 * 移除单个礼物动画视图后回调麦位 uid、索引和礼物时长
 */
internal class SingleGiftRemoveAction(
    private val animContainer: FrameLayout,
    private val giftSVGAImageView: SVGAImageView,
    private val onEnd: (String?, Int?, Long?) -> Unit,
    private val entity: MikeMultipleEntity,
    private val index: Int,
    private val reqSingleGiftMessage: GiftsMessage?
) : () -> Unit {
    override fun invoke() {
        // onEnd is called from the block given to removeViews rather than directly, so its timing
        // follows that call.
        GiftAnimationUtils.removeViews(animContainer, giftSVGAImageView) {
            onEnd.invoke(entity.content?.uid, index, reqSingleGiftMessage?.gift?.duration)
        }
    }
}
