package cn.calravio.chatroom.vm

/**
 * The complete callback is required here and is always invoked.
 */
internal class RoomKickRecordComplete(
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        onComplete.invoke()
    }
}
