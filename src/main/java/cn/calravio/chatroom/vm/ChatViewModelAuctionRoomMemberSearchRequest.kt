/*
 * Forwards the stored read-only parameter map to chatRes.roomMemberSearch, returning its result.
 */
package cn.calravio.chatroom.vm

class ChatViewModelAuctionRoomMemberSearchRequest(
    private val auction: ChatViewModelAuction,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke() = auction.chatRes.roomMemberSearch(map)
}
