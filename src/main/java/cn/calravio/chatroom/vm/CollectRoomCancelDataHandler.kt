/*
 * Stores the given RetData as the value of the model's getCollectRoomCancel() holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class CollectRoomCancelDataHandler(private val model: ChatGameViewModel) {
    suspend operator fun invoke(data: RetData) {
        model.getCollectRoomCancel().value = data
    }
}
