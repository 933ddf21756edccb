/*
 * Wraps roomId in a one-entry map under the key "roomId", passes it to chatRes.getRoomGameInfo,
 * and returns that LiteGameData response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.LiteGameData
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatGameViewModel.fetchRoomGameInfo(roomId: String): ApiResponse<LiteGameData> {
    val map = HashMap<String, Any>()
    map["roomId"] = roomId
    return chatRes.getRoomGameInfo(map)
}
