/*
 * An empty no-argument callback; calling it has no effect.
 */
package cn.calravio.chatroom.activity

internal object AuctionRoomActivityRoomMikeOp1 : () -> Unit {
    override fun invoke() {}
}
