/*
 * Requests the room list via chatRes with the given parameters; the response body is typed only as
 * Any.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

class RoomListRequest(
    private val viewModel: ChatViewModel,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return viewModel.chatRes.getRoomList(map)
    }
}
