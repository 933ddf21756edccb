/*
 * Suspends on chatRes.getRoomList with the given map and returns its untyped ApiResponse
 * unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal suspend inline fun ChatViewModelAuction.fetchRoomList(
        map: Map<String, Any>
): ApiResponse<Any> = chatRes.getRoomList(map)
