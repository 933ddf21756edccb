/*
 * Asks chatViewModel to start the auction for the activity's current roomId.
 */
package cn.calravio.chatroom.activity

internal class StartAuctionAction(private val activity: AuctionRoomActivity) : () -> Unit {
    override fun invoke() { activity.chatViewModel.startAuction(activity.roomId) }
}
