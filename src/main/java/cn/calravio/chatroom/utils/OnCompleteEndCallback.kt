/*
 * Turns the three-argument end callback into a no-argument one after an SVGA parse that completed
 * on an invalid view.
 */
package cn.calravio.chatroom.utils

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

internal class OnCompleteEndCallback(
    private val onEnd: (String?, Int, Long?) -> Unit,
    private val entity: MikeMultipleEntity,
    private val index: Int,
    private val giftMessage: GiftsMessage?,
) : () -> Unit {
    /**
     * Any null link yields null for that argument: no content gives a null uid, no message or gift
     * a null duration.
     */
    override fun invoke() = onEnd(entity.content?.uid, index, giftMessage?.gift?.duration)
}
