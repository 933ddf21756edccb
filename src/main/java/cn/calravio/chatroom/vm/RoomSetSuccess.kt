/*
 * Invokes the success callback with the data, then assigns the same data to the model's roomSet.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal suspend fun roomSetSuccess(data: RetData, success: (RetData) -> Unit, model: ChatViewModel2) {
    success(data)
    model.roomSet.value = data
}
