package cn.calravio.chatroom.vm

/**
 * Adapts a plain callback to a suspend lambda; start runs synchronously inside it.
 */
class LeaveRoomStart(
    private val start: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        start()
    }
}
