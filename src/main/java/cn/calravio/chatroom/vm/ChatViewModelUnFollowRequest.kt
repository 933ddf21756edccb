/*
 * Asks chatRes to unfollow the user whose id, taUid, was fixed at construction, and returns the
 * response map unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

class ChatViewModelUnFollowRequest(private val viewModel: ChatViewModel,private val taUid: String) {
    suspend operator fun invoke(): ApiResponse<Map<String, Any>> {
        return viewModel.chatRes.unFollow(taUid)
    }
}
