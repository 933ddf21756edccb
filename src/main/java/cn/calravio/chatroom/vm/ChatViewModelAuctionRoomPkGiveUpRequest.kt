/*
 * Forwards the parameter map to chatRes.roomPkGiveUp and returns its response untouched.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModelAuction.roomPkGiveUpRequest(
    map: Map<String, Any?>
): ApiResponse<Map<String, Any?>> {
    return chatRes.roomPkGiveUp(map)
}
