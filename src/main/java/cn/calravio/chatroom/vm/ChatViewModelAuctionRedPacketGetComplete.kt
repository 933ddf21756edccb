/*
 * Clears the auction view model's isRequested flag, then runs the complete callback, undoing the
 * start step.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModelAuctionRedPacketGetComplete(
    private val auction: ChatViewModelAuction,
    private val complete: () -> Unit,
) {
    suspend operator fun invoke() {
        auction.isRequested = false
        complete.invoke()
    }
}
