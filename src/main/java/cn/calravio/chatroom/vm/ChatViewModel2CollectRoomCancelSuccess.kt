/*
 * Stores a successful cancel result in the view model's collectRoomCancel value, replacing the
 * previous one.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class ChatViewModel2CollectRoomCancelSuccess(
    private val model: ChatViewModel2
) : suspend (RetData) -> Unit {
    override suspend fun invoke(data: RetData) {
        model.collectRoomCancel.value = data
    }
}
