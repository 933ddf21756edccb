/*
 * Fetches room kick records by handing the parameter map straight to chatRes.roomKickRecord and
 * returning its ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.common.net.ApiResponse

internal suspend inline fun ChatGameViewModel.requestRoomKickRecord(
    map: Map<String, Any>,
): ApiResponse<CommHisData> = chatRes.roomKickRecord(map)
