/*
 * Wraps the member-search start callback behind a suspend invoke operator.
 */
package cn.calravio.chatroom.vm

class ChatViewModelAuctionRoomMemberSearchStart(private val start: () -> Unit) {
    suspend operator fun invoke() = start()
}
