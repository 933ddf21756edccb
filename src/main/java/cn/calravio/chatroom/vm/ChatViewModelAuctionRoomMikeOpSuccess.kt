/*
 * Hands a successful room mike operation result to the optional callback, then stores it in
 * roomMikeOp.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal fun ChatViewModelAuction.handleRoomMikeOpSuccess(data: RetData, success: ((RetData) -> Unit)?) {
    success?.invoke(data)
    roomMikeOp.value = data
}
