/*
 * Completes the room's auction as unsold, passing AuctionUnsoldDone as the completion.
 */
package cn.calravio.chatroom.activity

internal class AuctionUnsoldAction(private val activity: AuctionRoomActivity) : () -> Unit {
    override fun invoke() { activity.chatViewModel.completeAuction(activity.roomId, false, AuctionUnsoldDone(activity)) }
}
