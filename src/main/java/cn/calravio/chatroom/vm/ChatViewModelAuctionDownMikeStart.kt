/*
 * Start hook for the down-mike request that does nothing when invoked.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModelAuctionDownMikeStart {

    suspend operator fun invoke() {
    }
}
