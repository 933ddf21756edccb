package cn.calravio.chatroom.vm

internal class RoomManageStart(
    private val onStart: (() -> Unit)?
) {
    /**
     * With a null onStart this call does nothing.
     */
    suspend operator fun invoke() {
        onStart?.invoke()
    }
}
