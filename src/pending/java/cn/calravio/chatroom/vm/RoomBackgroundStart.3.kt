package cn.calravio.chatroom.vm

internal class RoomBackgroundStart(
    private val start: () -> Unit,
) {
    /**
     * Marked suspend but never suspends; start runs directly on the caller.
     */
    suspend operator fun invoke() {
        start.invoke()
    }
}
