/*
 * Asks chatRes for the relationship map for taUid and returns its ApiResponse unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun ChatGameViewModel.fetchRelationship(taUid: String): ApiResponse<Map<String, Any>> =
    chatRes.getRelationship(taUid)
