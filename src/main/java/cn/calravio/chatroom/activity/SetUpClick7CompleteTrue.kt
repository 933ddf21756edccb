package cn.calravio.chatroom.activity

/**
 * Passes true to completeAuction; the Done callback then resets the status.
 */
internal class SetUpClick7CompleteTrue(private val activity: AuctionRoomActivity) : () -> Unit {
    override fun invoke() { activity.chatViewModel.completeAuction(activity.roomId.toString(), true, SetUpClick7CompleteTrueDone(activity)) }
}
