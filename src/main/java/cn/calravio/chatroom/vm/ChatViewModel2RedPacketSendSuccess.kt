/*
 * Gives a sent red packet's data to the success callback first, then stores it in redPacketSend.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketData

internal class ChatViewModel2RedPacketSendSuccess(
    private val success: (RedPacketData) -> Unit,
    private val model : ChatViewModel2
) {
    suspend operator fun invoke(response: RedPacketData) {
        success(response)
        model.redPacketSend.value = response
    }
}
