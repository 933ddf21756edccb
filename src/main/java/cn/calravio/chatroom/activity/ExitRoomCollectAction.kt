/*
 * Callback that flags the exit as collect-triggered, then asks the view model to collect the
 * current room.
 */
package cn.calravio.chatroom.activity

internal class ExitRoomCollectAction(
    private val activity: ChatRoomActivity
) : () -> Unit {
    override fun invoke() {
        activity.isCollectExitRoom = true
        activity.chatViewModel.collectRoom(
            mutableMapOf("roomId" to (activity.roomId ?: ""))
        )
    }
}
