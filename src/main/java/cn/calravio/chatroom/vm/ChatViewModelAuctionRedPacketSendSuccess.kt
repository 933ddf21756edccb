/*
 * Suspend success callback for sending a red packet: it hands the RedPacketData to the caller's
 * handler, then stores it on the view model.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketData

internal class RedPacketSendSuccess (
    private val success: (RedPacketData) -> Unit,
    private val viewModel: ChatViewModelAuction
):suspend (RedPacketData) -> Unit{
    override suspend fun invoke(data: RedPacketData) {
        //红包发送成功
        success.invoke(data)
        // This runs after the caller's handler, replacing any earlier sent packet.
        viewModel.redPacketSend.value = data
    }
}
