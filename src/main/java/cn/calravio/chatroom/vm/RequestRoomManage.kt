/*
 * Passes a map built by the caller unchanged to chatRes.roomManage and returns its response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

/**
 * 封装房间管理的网络请求
 */
internal suspend fun ChatViewModel.requestRoomManage(map: Map<String, Any>): ApiResponse<RetData?> {
    return chatRes.roomManage(map)
}
