/*
 * Completes the room's auction as sold, passing AuctionSoldDone as the completion.
 */
package cn.calravio.chatroom.activity

internal class AuctionSoldAction(private val activity: AuctionRoomActivity) : () -> Unit {
    override fun invoke() { activity.chatViewModel.completeAuction(activity.roomId, true, AuctionSoldDone(activity)) }
}
