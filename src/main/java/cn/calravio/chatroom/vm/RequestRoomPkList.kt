/*
 * Suspends on chatRes.roomPkList with the given map and returns its ApiResponse<PkRoomData> as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel.requestRoomPkList(map: Map<String, Any>): ApiResponse<PkRoomData> {
    return chatRes.roomPkList(map)
}
