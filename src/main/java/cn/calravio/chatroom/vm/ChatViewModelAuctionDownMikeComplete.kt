/*
 * Sets auction.downMikeComplete to a new Any, so every call stores a distinct value.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModelAuctionDownMikeComplete(private val auction: ChatViewModelAuction) {

    suspend operator fun invoke() {
        auction.downMikeComplete.value = Any()
    }
}
