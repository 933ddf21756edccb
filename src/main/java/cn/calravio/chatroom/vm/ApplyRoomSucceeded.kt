/*
 * Stores the RetData returned by room-apply into the auction's applyRoomData value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

fun applyRoomSucceeded(auction: ChatViewModelAuction, data: RetData) {
    auction.applyRoomData.value = data
}
