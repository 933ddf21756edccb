/*
 * Forwards the map to chatRes.roomPkGiveUp and returns its map-typed response as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

suspend fun ChatGameViewModel.roomPkGiveUpFetch(map: Map<String, Any>): ApiResponse<Map<String, Any>> {
    return chatRes.roomPkGiveUp(map)
}
