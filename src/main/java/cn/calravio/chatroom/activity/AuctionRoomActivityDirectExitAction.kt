/*
 * Exits the room at once through the activity's exitRoom, with no collect step.
 */
package cn.calravio.chatroom.activity

internal class AuctionRoomActivityDirectExitAction(
    private val activity: AuctionRoomActivity,
) : () -> Unit {
    override fun invoke() {
        activity.exitRoom()
    }
}
