/*
 * Callback that removes the SVGA view through GiftAnimationUtils.removeViews, then reports the
 * seat's uid, its index and the gift duration to onEnd.
 */
package cn.calravio.chatroom.utils

import android.widget.FrameLayout

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

import com.opensource.svgaplayer.SVGAImageView

class InteractiveGiftCleanupAction(
    private val animContainer: FrameLayout?,
    private val imgView: SVGAImageView,
    private val onEnd: (String?, Int, Long?) -> Unit,
    private val mikeMultipleEntity: MikeMultipleEntity,
    private val index: Int,
    private val giftMessage: GiftsMessage?
) : () -> Unit {
    override fun invoke() {
        GiftAnimationUtils.removeViews(animContainer, imgView, {
            // The uid or duration is null when its source object is null.
            onEnd(mikeMultipleEntity.content?.uid, index, giftMessage?.gift?.duration)
        })
    }
}
