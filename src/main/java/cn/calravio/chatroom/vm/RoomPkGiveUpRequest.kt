/*
 * Sends the give-up request through the view model's chatRes and passes the constructor map along
 * as its parameters.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal class RoomPkGiveUpRequest(
    private val viewModel: ChatViewModel2,
    private val map: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<Map<String, Any>?> {
        return viewModel.chatRes.roomPkGiveUp(map)
    }
}
