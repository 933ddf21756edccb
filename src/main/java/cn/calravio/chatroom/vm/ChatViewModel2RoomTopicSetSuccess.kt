/*
 * Runs the success callback with the topic-setting result, then stores that same result in the
 * model's roomTopicSet.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal suspend fun roomTopicSetSuccess(data: RetData, success: (RetData) -> Unit, model: ChatViewModel2) {
    success(data)
    model.roomTopicSet.value = data
}
