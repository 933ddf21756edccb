/*
 * Suspending fetch of the room blacklist that hands the map to chatRes and returns its response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel2.fetchRoomBlackList(map: Map<String, Any>): ApiResponse<CommHisData> {
    return chatRes.roomBlackList(map)
}
