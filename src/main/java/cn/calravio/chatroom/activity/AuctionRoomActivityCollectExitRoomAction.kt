/*
 * Sets isCollectExitRoom, then asks chatViewModel to collect the room. A null roomId is sent as an
 * empty string.
 */
package cn.calravio.chatroom.activity

internal class AuctionRoomActivityCollectExitRoomAction(private val activity: AuctionRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.isCollectExitRoom = true
        activity.chatViewModel.collectRoom(
            mutableMapOf(
                "roomId" to (activity.roomId ?: "")
            )
        )
    }
}
