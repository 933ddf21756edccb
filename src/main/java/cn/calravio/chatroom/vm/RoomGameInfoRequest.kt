/*
 * Fetches the game config for one room through the view model's chatRes and suspends until the
 * ApiResponse arrives.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomGameConfig
import cn.calravio.common.net.ApiResponse

class RoomGameInfoRequest(
    private val viewModel: ChatViewModel,
    private val roomId: String
) {
    suspend operator fun invoke(): ApiResponse<RoomGameConfig> {
        return viewModel.chatRes.getRoomGameConfig(roomId)
    }
}
