/*
 * Stores the given RetData as the value of the model's getCollectRoom() holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class CollectRoomDataHandler(private val model: ChatGameViewModel) {
    suspend operator fun invoke(data: RetData) {
        model.getCollectRoom().value = data
    }
}
