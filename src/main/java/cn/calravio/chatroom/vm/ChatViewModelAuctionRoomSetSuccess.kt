/*
 * Hands the result to the caller's callback first, then stores it in roomSet.value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

fun ChatViewModelAuction.roomSetSuccess(data: RetData, success: (RetData) -> Unit) {
    success(data)
    roomSet.value = data
}
