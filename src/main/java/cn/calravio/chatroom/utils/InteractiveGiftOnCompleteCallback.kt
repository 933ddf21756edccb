/*
 * Callback that reports the seat's uid, its index and the gift duration to onEnd, passing null
 * where the entity content or gift is null.
 */
package cn.calravio.chatroom.utils

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

class InteractiveGiftOnCompleteCallback(
    private val onEnd: (String?, Int, Long?) -> Unit,
    private val mikeMultipleEntity: MikeMultipleEntity,
    private val index: Int,
    private val giftMessage: GiftsMessage?
) : () -> Unit {
    override fun invoke() {
        onEnd(mikeMultipleEntity.content?.uid, index, giftMessage?.gift?.duration)
    }
}
