/*
 * Passes a found room member to the supplied callback, then stores the same data on the auction
 * view model's roomMemberSearch.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomMemberData

internal class RoomMemberSearchSuccess(
    private val success: (RoomMemberData) -> Unit,
    private val auction: ChatViewModelAuction,
) {
    suspend operator fun invoke(data: RoomMemberData) {
        success(data)
        auction.roomMemberSearch.value = data
    }
}
