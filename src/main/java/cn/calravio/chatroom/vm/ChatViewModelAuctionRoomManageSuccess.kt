/*
 * Hands room-manage result data to the optional success callback, then stores it in the auction's
 * roomManage.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

class ChatViewModelAuctionRoomManageSuccess(
    private val success: ((RetData) -> Unit)?,
    private val auction: ChatViewModelAuction
) {
    suspend operator fun invoke(data: RetData) {
        success?.invoke(data)
        auction.roomManage.value = data
    }
}
