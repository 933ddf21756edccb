/*
 * Sends a room-info update through chatRes.updateInfo and returns its response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun ChatGameViewModel.updateInfoRequest(
    roomName: String,
    roomId: String,
    gameId: String
): ApiResponse<Any> {
    // Each argument is stored under a key spelled like its parameter name.
    val map = HashMap<String, Any>()
    map["roomName"] = roomName
    map["roomId"] = roomId
    map["gameId"] = gameId
    return chatRes.updateInfo(map)
}
