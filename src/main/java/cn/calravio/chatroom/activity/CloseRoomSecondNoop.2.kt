package cn.calravio.chatroom.activity

/**
 * Empty callback; nothing runs when this close-room step fires.
 */
object CloseRoomSecondNoop : () -> Unit {
    override fun invoke() {
    }
}
