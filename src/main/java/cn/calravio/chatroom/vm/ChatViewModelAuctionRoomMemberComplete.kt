/*
 * Wraps a no-argument completion callback as a suspendable invoke operator.
 */
package cn.calravio.chatroom.vm

class ChatViewModelAuctionRoomMemberComplete(private val complete: () -> Unit) {
    suspend operator fun invoke() = complete()
}
