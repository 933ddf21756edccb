/*
 * Sends the room's name, id and game id to chatRes.updateInfo and returns the raw response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

class ChatViewModelUpdateInfoRequest(private val roomName: String,private val roomId: String,private val gameId: String,private val viewModel: ChatViewModel) {
    suspend operator fun invoke(): ApiResponse<Any> {
        // A new map is built on each call, and its keys roomName, roomId and gameId are the field
        // names updateInfo receives.
        val map = HashMap<String, Any>()
        map["roomName"] = roomName
        map["roomId"] = roomId
        map["gameId"] = gameId
        return viewModel.chatRes.updateInfo(map)
    }
}
