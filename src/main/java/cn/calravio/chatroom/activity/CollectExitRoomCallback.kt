/*
 * Marks the activity for collect-then-exit, then asks the view model to collect the current room.
 */
package cn.calravio.chatroom.activity

/** Collects the room, then leaves it. */
internal class CollectExitRoomCallback(
    private val activity: GameRoomActivity
) : () -> Unit {
    override fun invoke() {
        activity.isCollectExitRoom = true
        // A null roomId is sent as an empty string.
        activity.chatViewModel.collectRoom(mutableMapOf("roomId" to (activity.roomId ?: "")))
    }
}
