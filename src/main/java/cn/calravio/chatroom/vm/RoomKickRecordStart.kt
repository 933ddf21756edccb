/*
 * Wraps a start callback as a suspending operator that just calls it.
 */
package cn.calravio.chatroom.vm

internal class RoomKickRecordStart(
    private val onStart: () -> Unit
) {
    suspend operator fun invoke() {
        onStart.invoke()
    }
}

private suspend fun roomKickRecordStart(start: () -> Unit) {
    start()
}
