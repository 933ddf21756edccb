/*
 * Sends a like for one room through the view model's chatRes, passing the room id under the key
 * roomId.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal class RoomLikeRequest(
    private val viewModel: ChatViewModel2,
    private val currentRoomId: String
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        val chatRes = viewModel.chatRes
        val map = hashMapOf("roomId" to currentRoomId)
        return chatRes.roomLike(map)
    }
}
