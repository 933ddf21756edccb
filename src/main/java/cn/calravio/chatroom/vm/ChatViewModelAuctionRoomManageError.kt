/*
 * Forwards a room-manage failure to the optional caller callback, then stores it in the auction's
 * roomManageError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class ChatViewModelAuctionRoomManageError(
    private val error: ((ApiException) -> Unit)?,
    private val auction: ChatViewModelAuction
) {
    suspend operator fun invoke(e: ApiException) {
        error?.invoke(e)
        auction.roomManageError.value = e
    }
}
