/*
 * Passes the request map straight to chatRes.roomPkList and returns its PkRoomData response
 * unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.common.net.ApiResponse

suspend fun ChatGameViewModel.roomPkListFetch(map: Map<String, Any>): ApiResponse<PkRoomData> {
    return chatRes.roomPkList(map)
}
