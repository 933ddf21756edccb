/*
 * On success, publishes the received RetData by assigning it to the view model's collectRoomCancel
 * value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class CollectRoomCancelSuccess(private val model: ChatViewModel): suspend (RetData)->Unit {

    override suspend fun invoke(data: RetData) {
        model.collectRoomCancel.value = data
    }

}
