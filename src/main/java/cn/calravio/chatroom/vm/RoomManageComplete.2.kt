package cn.calravio.chatroom.vm

internal class RoomManageComplete(
    private val onComplete: (() -> Unit)?
) {
    /**
     * With a null onComplete this call does nothing.
     */
    suspend operator fun invoke() {
        onComplete?.invoke()
    }
}
