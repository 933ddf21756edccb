/*
 * Sets the auction view model's isRequested flag, then runs the start callback.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModelAuctionRedPacketGetStart(
    private val auction: ChatViewModelAuction,
    private val start: () -> Unit,
) {
    suspend operator fun invoke() {
        auction.isRequested = true
        start.invoke()
    }
}
