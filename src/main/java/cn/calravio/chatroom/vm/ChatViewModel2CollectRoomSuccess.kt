/*
 * Passes a successful collect result to the optional success callback first, then stores it in
 * collectRoom.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class ChatViewModel2CollectRoomSuccess(
    private val success: ((RetData) -> Unit)?,
    private val model: ChatViewModel2,
) : suspend (RetData) -> Unit {
    override suspend fun invoke(data: RetData) {
        // A null callback is skipped, and collectRoom is still updated.
        success?.invoke(data)
        model.collectRoom.value = data
    }
}
