/*
 * Forwards RetData to an optional callback, then stores it in auction.collectRoom.value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class ChatViewModelAuctionCollectRoomSuccess(
    private val success: ((RetData) -> Unit)?,
    private val auction: ChatViewModelAuction
) {
    suspend operator fun invoke(data: RetData) {
        success?.invoke(data)
        // This runs even when the callback is null, but is skipped if the callback throws.
        auction.collectRoom.value = data
    }
}
