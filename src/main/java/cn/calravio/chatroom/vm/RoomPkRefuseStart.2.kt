package cn.calravio.chatroom.vm

internal class RoomPkRefuseStart(private val start: () -> Unit) {
    /**
     * Runs the caller's start hook before the refuse request.
     */
    suspend operator fun invoke() {
        start.invoke()
    }
}
