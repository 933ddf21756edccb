/*
 * Forwards the caller's query map unchanged to chatRes.getRoomList and returns its untyped
 * response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun ChatGameViewModel.fetchRoomList(map: Map<String, Any>): ApiResponse<Any> =
    chatRes.getRoomList(map)
