/*
 * Issues the leave-room call, passing the parameter map unchanged to chatRes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel2.leaveRoomRequest(map: Map<String, Any?>): ApiResponse<RetData?> {
    return chatRes.leaveRoom(map)
}
