/*
 * Hands the result to the caller's callback first, then stores it in roomTopicSet.value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

fun ChatViewModelAuction.roomTopicSetSuccess(data: RetData, success: (RetData) -> Unit) {
    success(data)
    roomTopicSet.value = data
}
