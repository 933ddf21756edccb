/*
 * Takes no arguments and does nothing, serving as an empty callback.
 */
package cn.calravio.chatroom.activity

internal object AuctionRoomActivityOpenAlbumNoop : () -> Unit {
    override fun invoke() {}
}
