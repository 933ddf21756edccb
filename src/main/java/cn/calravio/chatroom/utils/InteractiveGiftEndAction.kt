/*
 * Adapts the interactive gift end callback into a no-argument action that carries the mic user's
 * uid, the index and the gift duration.
 */
package cn.calravio.chatroom.utils

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

/**
 * 互动礼物动画结束 Action
 */
internal class InteractiveGiftEndAction(
    private val onEnd: (String?, Int, Long?) -> Unit,
    private val mikeMultipleEntity: MikeMultipleEntity,
    private val index: Int,
    private val giftMessage: GiftsMessage?
) : () -> Unit {
    override fun invoke() {
        // A null content, gift or message passes null on instead of failing.
        onEnd.invoke(mikeMultipleEntity.content?.uid, index, giftMessage?.gift?.duration)
    }
}
