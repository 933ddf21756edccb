/*
 * Turns the three-argument end callback into a no-argument one for a failed SVGA parse.
 */
package cn.calravio.chatroom.utils

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

internal class OnErrorEndCallback(
    private val onEnd: (String?, Int, Long?) -> Unit,
    private val entity: MikeMultipleEntity,
    private val index: Int,
    private val giftMessage: GiftsMessage?,
) : () -> Unit {
    /**
     * Passes the same values as the completion case: content uid, slot index and gift duration,
     * each possibly null.
     */
    override fun invoke() = onEnd(entity.content?.uid, index, giftMessage?.gift?.duration)
}
