package cn.calravio.chatroom.vm

internal class RoomPkSearchStart(
    private val start: () -> Unit
) {
    /**
     * Forwards only to the start callback and keeps no state of its own.
     */
    suspend operator fun invoke() {
        start()
    }
}
