/*
 * Passes the request map straight to chatRes.roomPkDetail and returns its PkRoomDetailData
 * response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.common.net.ApiResponse

suspend fun ChatGameViewModel.roomPkDetailFetch(map: Map<String, Any>): ApiResponse<PkRoomDetailData> {
    return chatRes.roomPkDetail(map)
}
