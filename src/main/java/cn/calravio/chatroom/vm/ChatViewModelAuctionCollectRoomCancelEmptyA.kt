/*
 * Suspend callable that does nothing and returns Unit when invoked.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModelAuctionCollectRoomCancelEmptyA {
    suspend operator fun invoke() = Unit
}
