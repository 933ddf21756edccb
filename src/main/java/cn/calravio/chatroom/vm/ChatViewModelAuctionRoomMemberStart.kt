/*
 * Wraps the room-member start callback behind a suspend invoke operator.
 */
package cn.calravio.chatroom.vm

class ChatViewModelAuctionRoomMemberStart(private val start: () -> Unit) {
    suspend operator fun invoke() = start()
}
