/*
 * Fetches the room PK list through the view model's chatRes, using the constructor map as
 * parameters, and returns the wrapped PkRoomData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.common.net.ApiResponse

internal class RoomPkListRequest(
    private val viewModel: ChatViewModel2,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<PkRoomData?> {
        return viewModel.chatRes.roomPkList(map)
    }
}
