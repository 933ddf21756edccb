/*
 * Handles a result by first calling the optional callback, if one is present, then storing the
 * RetData in collectRoom's value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class CollectRoomSuccess(private val success: ((RetData) -> Unit)?, private val model: ChatViewModel): suspend (RetData)->Unit {

    override suspend fun invoke(data: RetData) {
        success?.invoke(data)
        model.collectRoom.value = data
    }

}
