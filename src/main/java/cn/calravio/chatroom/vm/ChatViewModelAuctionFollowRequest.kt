/*
 * Performs the follow call for taUid through chatRes and returns its raw ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModelAuction.followRequest(taUid: String): ApiResponse<Map<String, Any>> {
    return chatRes.follow(taUid)
}
