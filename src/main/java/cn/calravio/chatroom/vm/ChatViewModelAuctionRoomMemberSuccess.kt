/*
 * Passes room-member data to the required success callback first, then stores it in the auction's
 * roomMember.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomMemberData

class ChatViewModelAuctionRoomMemberSuccess(
    private val success: (RoomMemberData) -> Unit,
    private val auction: ChatViewModelAuction
) {
    suspend operator fun invoke(data: RoomMemberData) {
        success(data)
        auction.roomMember.value = data
    }
}
