/*
 * Calls the auction room's sendMessage with false when invoked.
 */
package cn.calravio.chatroom.activity

internal class AuctionRoomActivitySendMessageAction(private val activity: AuctionRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.sendMessage(false)
    }
}
