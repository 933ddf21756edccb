package cn.calravio.chatroom.vm

internal class RoomMikeAcceptComplete(
    private val complete: () -> Unit,
) {
    /**
     * This only runs the caller's completion callback and holds no state.
     */
    suspend operator fun invoke() {
        complete.invoke()
    }
}
