/*
 * Invoking this suspend callable has no effect; it just returns Unit.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModelAuctionCollectRoomEmptyB {
    suspend operator fun invoke() = Unit
}
