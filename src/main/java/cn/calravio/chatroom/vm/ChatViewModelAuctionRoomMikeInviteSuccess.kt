/*
 * Passes a successful room mike invite result to the callback first, then stores it in
 * roomMikeInvite.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal fun ChatViewModelAuction.handleRoomMikeInviteSuccess(data: RetData, success: (RetData) -> Unit) {
    success(data)
    roomMikeInvite.value = data
}
