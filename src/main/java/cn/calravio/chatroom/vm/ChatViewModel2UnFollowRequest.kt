/*
 * Builds a deferred suspend request that calls chatRes.unFollow only when invoked.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal fun ChatViewModel2.unFollowRequest(taUid: String): suspend () -> ApiResponse<Map<String, Any>> = {
    chatRes.unFollow(taUid)
}
