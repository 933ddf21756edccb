/*
 * Wraps the member-search completion callback behind a suspend invoke operator.
 */
package cn.calravio.chatroom.vm

class ChatViewModelAuctionRoomMemberSearchComplete(private val complete: () -> Unit) {
    suspend operator fun invoke() = complete()
}
