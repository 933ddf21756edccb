/*
 * Wraps a relationship lookup for one user id as a suspend function object that delegates to the
 * view model's chatRes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

class GetRelationshipBlock(
    private val viewModel: ChatViewModel,
    private val taUid: String
) : suspend () -> ApiResponse<Map<String, Any>> {
    override suspend fun invoke(): ApiResponse<Map<String, Any>> {
        return viewModel.chatRes.getRelationship(taUid)
    }
}
