/*
 * Hands a claimed red packet to the success callback first, then stores it in the view model's
 * redPacketGet.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet

internal class ChatViewModel2RedPacketGetSuccess(
    private val success: (RedPacketGet) -> Unit,
    private val model: ChatViewModel2
) {
    suspend operator fun invoke(response: RedPacketGet) {
        success(response)
        model.redPacketGet.value = response
    }
}
