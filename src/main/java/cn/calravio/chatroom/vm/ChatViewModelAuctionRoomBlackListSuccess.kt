/*
 * Exposes handle rather than invoke, so callers call it by name; it runs the success callback,
 * then stores the data in roomBlackList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData

internal class ChatViewModelAuctionRoomBlackListSuccess(
    private val success: (CommHisData) -> Unit,
    private val auction: ChatViewModelAuction,
) {
    suspend fun handle(
        data: CommHisData
    ) {
        success.invoke(data)
        auction.roomBlackList.value = data
    }
}
