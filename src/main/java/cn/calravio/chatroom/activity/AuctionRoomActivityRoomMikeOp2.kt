/*
 * An empty no-argument callback; calling it changes nothing.
 */
package cn.calravio.chatroom.activity

internal object AuctionRoomActivityRoomMikeOp2 : () -> Unit {
    override fun invoke() {}
}
