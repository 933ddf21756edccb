/*
 * Sends the room-manage parameter map straight to chatRes.roomManage and returns its ApiResponse
 * unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal suspend inline fun ChatGameViewModel.requestRoomManage(
    map: Map<String, Any>,
): ApiResponse<RetData> = chatRes.roomManage(map)
