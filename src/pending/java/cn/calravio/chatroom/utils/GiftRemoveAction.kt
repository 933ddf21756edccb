/*
 * Used as a plain () -> Unit, it passes animContainer and imgView to
 * GiftAnimationUtils2.removeViews and reports the seat's uid, index and gift duration to onEnd
 * from the lambda it hands that call, so when onEnd runs depends on removeViews.
 */
package cn.calravio.chatroom.utils

import android.widget.FrameLayout

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

import com.opensource.svgaplayer.SVGAImageView

class GiftRemoveAction(
    private val animContainer: FrameLayout,
    private val imgView: SVGAImageView,
    private val onEnd: (uid: String?, index: Int, duration: Long?) -> Unit,
    private val mikeMultipleEntity: MikeMultipleEntity,
    private val index: Int,
    private val giftMessage: GiftsMessage
) : () -> Unit {
    override fun invoke() {
        GiftAnimationUtils2.removeViews(animContainer, imgView) {
            // uid or duration is null when content or gift is null.
            onEnd(mikeMultipleEntity.content?.uid, index, giftMessage.gift?.duration)
        }
    }
}
