/*
 * Requests PK room details through chatRes.roomPkDetail with the map given at construction; the
 * response type allows a null body.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.common.net.ApiResponse

internal class ChatViewModel2RoomPkDetailRequest(
    private val viewModel: ChatViewModel2,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<PkRoomDetailData?> {
        return viewModel.chatRes.roomPkDetail(map)
    }
}
