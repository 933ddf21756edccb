/*
 * Suspending call that hands the room mike operation parameter map to chatRes and returns its
 * response unchanged, so it must run inside a coroutine.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModelAuction.requestRoomMikeOp(map: Map<String, Any>): ApiResponse<RetData> {
    return chatRes.roomMikeOp(map)
}
