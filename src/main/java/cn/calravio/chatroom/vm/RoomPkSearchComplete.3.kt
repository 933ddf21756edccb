package cn.calravio.chatroom.vm

internal class RoomPkSearchComplete(
    private val complete: () -> Unit
) {
    /**
     * Forwards only to the complete callback and keeps no state of its own.
     */
    suspend operator fun invoke() {
        complete()
    }
}
