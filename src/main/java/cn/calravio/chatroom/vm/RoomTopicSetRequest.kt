/*
 * Passes the given read-only map to chatRes.roomTopicSet and returns its ApiResponse without
 * changing it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal suspend fun roomTopicSetRequest(model: ChatViewModel2, map: Map<String, Any>): ApiResponse<RetData> {
    return model.chatRes.roomTopicSet(map)
}
