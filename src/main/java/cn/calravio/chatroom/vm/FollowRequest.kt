/*
 * Makes the follow call for taUid through the model's chatRes and returns its result.
 */
package cn.calravio.chatroom.vm

internal suspend fun followRequest(model: ChatViewModel2, taUid: String) =
    model.chatRes.follow(taUid)
