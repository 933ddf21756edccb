/*
 * Passes the result to the caller's callback first, then stores it in the model's roomTopicSet.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

fun roomTopicSetSuccess(data: RetData, success: (RetData) -> Unit, model: ChatViewModel) {
    success(data)
    model.roomTopicSet.value = data
}
