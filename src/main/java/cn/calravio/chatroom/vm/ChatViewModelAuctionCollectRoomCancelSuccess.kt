/*
 * Stores a successful cancel result in the auction view model's collectRoomCancel value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

class ChatViewModelAuctionCollectRoomCancelSuccess(private val auction: ChatViewModelAuction) {

    suspend operator fun invoke(data: RetData) {
        auction.collectRoomCancel.value = data
    }

}
