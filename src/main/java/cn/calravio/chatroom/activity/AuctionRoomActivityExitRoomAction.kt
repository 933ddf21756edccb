/*
 * Runs the auction room's exitRoom when invoked as a no-arg callback.
 */
package cn.calravio.chatroom.activity

internal class AuctionRoomActivityExitRoomAction(private val activity: AuctionRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.exitRoom()
    }
}
