package cn.calravio.chatroom.vm

internal class RoomBlackListComplete(
    private val complete: () -> Unit,
) {
    /**
     * Exceptions from complete propagate to the caller; nothing here catches them.
     */
    suspend operator fun invoke() {
        complete.invoke()
    }
}
