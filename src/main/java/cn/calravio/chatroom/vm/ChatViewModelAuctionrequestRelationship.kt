/*
 * Fetches the relationship for taUid through chatRes and returns the response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModelAuction.requestRelationship(taUid: String): ApiResponse<Map<String, Any?>> {
    return chatRes.getRelationship(taUid)
}
