/*
 * Sets isCollectExitRoom, then asks chatViewModel to collect the game room. A null roomId is sent
 * as an empty string.
 */
package cn.calravio.chatroom.activity

internal class GameRoomActivityCollectExitRoomAction(
    private val activity: GameRoomActivity
) : (() -> Unit) {
    override fun invoke() {
        activity.isCollectExitRoom = true
        activity.chatViewModel.collectRoom(
            mutableMapOf(
                "roomId" to (activity.roomId ?: "")
            )
        )
    }
}
