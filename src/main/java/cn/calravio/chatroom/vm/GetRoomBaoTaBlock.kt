/*
 * Fetches one room's ActiveStatus through the view model's chatRes, sending a single-entry string
 * map keyed "roomId" on each invocation.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.ActiveStatus
import cn.calravio.common.net.ApiResponse

class GetRoomBaoTaBlock(
    private val viewModel: ChatViewModel,
    private val roomId: String
) : suspend () -> ApiResponse<ActiveStatus> {
    override suspend fun invoke(): ApiResponse<ActiveStatus> {
        val req = hashMapOf<String, String>()
        req["roomId"] = roomId
        return viewModel.chatRes.getRoomBaoTa(req)
    }
}
