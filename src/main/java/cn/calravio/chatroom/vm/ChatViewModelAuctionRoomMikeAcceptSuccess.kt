/*
 * Gives an accepted mike invite's result to the success callback first, then stores it in the
 * auction view model's roomMikeAccept.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class ChatViewModelAuctionRoomMikeAcceptSuccess(
    private val success: (RetData) -> Unit,
    private val auction: ChatViewModelAuction,
) {
    suspend operator fun invoke(data: RetData) {
        success(data)
        auction.roomMikeAccept.value = data
    }
}
