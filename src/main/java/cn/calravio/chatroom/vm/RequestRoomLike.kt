/*
 * Sends a room like request by putting the room id into a one-entry map for chatRes.roomLike.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

/**
 * 封装房间点赞的网络请求
 */
internal suspend fun ChatViewModel.requestRoomLike(currentRoomId: String): ApiResponse<Any?> {
    return chatRes.roomLike(
        hashMapOf(
            "roomId" to currentRoomId
        )
    )
}
