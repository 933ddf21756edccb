/*
 * Suspending call that passes the PK accept parameter map to chatRes and returns its raw map
 * response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModelAuction.requestRoomPkAccept(map: Map<String, Any>): ApiResponse<Map<String, Any>> {
    return chatRes.roomPkAccept(map)
}
