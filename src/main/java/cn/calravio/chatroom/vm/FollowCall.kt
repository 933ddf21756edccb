/*
 * Sends a follow request for taUid through the view model's chatRes and returns the response as
 * is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal class FollowCall(private val model: ChatViewModel, private val taUid: String) {
    suspend operator fun invoke(): ApiResponse<Map<String, Any>> = model.chatRes.follow(taUid)
}
