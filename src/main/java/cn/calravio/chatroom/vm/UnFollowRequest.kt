/*
 * Suspends while chatRes performs the unfollow for taUid, returning its raw response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModelAuction.requestUnFollow(taUid: String): ApiResponse<Map<String, Any?>> {
    return chatRes.unFollow(taUid)
}
