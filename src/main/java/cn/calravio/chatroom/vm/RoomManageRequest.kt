/*
 * Passes a map built by the caller unchanged to chatRes.roomManage and returns its ApiResponse of
 * RetData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal class RoomManageRequest(
    private val viewModel: ChatViewModel2,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<RetData> {
        val chatRes = viewModel.chatRes
        return chatRes.roomManage(map)
    }
}
