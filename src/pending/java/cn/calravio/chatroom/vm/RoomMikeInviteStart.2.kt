package cn.calravio.chatroom.vm

internal class RoomMikeInviteStart(
    private val start: () -> Unit,
) {
    /**
     * This only runs the caller's start callback and holds no state.
     */
    suspend operator fun invoke() {
        start.invoke()
    }
}
