/*
 * Forwards the request map to chatRes.roomForbidSayList, returning its CommHisData response
 * unchanged while suspending.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatGameViewModel.fetchRoomForbidSayList(
    map: MutableMap<String, Any?>,
): ApiResponse<CommHisData> {
    return chatRes.roomForbidSayList(map)
}
