/*
 * Exposes handle rather than invoke, so callers must call handle explicitly; it runs the success
 * callback, then stores the background in roomBackground.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomBackGroundData

internal class ChatViewModelAuctionRoomBackgroundSuccess(
    private val success: (RoomBackGroundData) -> Unit,
    private val auction: ChatViewModelAuction,
) {
    suspend fun handle(
        data: RoomBackGroundData
    ) {
        success.invoke(data)
        auction.roomBackground.value = data
    }
}
