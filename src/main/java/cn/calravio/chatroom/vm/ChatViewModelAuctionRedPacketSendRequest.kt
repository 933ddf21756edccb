/*
 * Suspend request for sending a red packet, built from the view model and a fixed parameter map.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.common.net.ApiResponse

internal class RedPacketSendRequest
    (private val viewModel: ChatViewModelAuction,
     private val map: Map<String, Any>
):suspend ()-> ApiResponse<RedPacketData>{
    override suspend fun invoke(): ApiResponse<RedPacketData> {
        // Every call sends the same map to chatRes.redPacketSend, unchanged and unchecked here.
        return viewModel.chatRes.redPacketSend(map)
    }
}
