package cn.calravio.chatroom.activity

/**
 * Exits the room through the activity each time it is invoked.
 */
private class ExitRoomCallback(
    private val activity: GameRoomActivity
) : (() -> Unit) {
    override fun invoke() {
        activity.exitRoom()
    }
}
