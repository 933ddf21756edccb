/*
 * Forwards the stored mutable parameter map to chatRes.roomMember, returning its result.
 */
package cn.calravio.chatroom.vm

class ChatViewModelAuctionRoomMemberRequest(
    private val auction: ChatViewModelAuction,
    private val map: MutableMap<String, Any>
) {
    suspend operator fun invoke() = auction.chatRes.roomMember(map)
}
