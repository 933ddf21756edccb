/*
 * Wraps an interactive gift's end callback as a no-argument function that reports the seat's uid,
 * its index and the gift's duration.
 */
package cn.calravio.chatroom.utils

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

class GiftAnimationUtils2InteractiveGiftEndAction(
    private val onEnd: (String?, Int?, Long?) -> Unit,
    private val mikeMultipleEntity: MikeMultipleEntity,
    private val index: Int,
    private val giftMessage: GiftsMessage
) : () -> Unit{
    override fun invoke() {
        // The uid and duration can arrive null when those fields are missing.
        onEnd.invoke(mikeMultipleEntity.content?.uid, index, giftMessage.gift?.duration)
    }
}
