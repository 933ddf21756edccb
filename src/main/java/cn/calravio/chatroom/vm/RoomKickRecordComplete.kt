/*
 * Wraps a completion callback so it can be called as a suspending operator.
 */
package cn.calravio.chatroom.vm

internal class RoomKickRecordComplete(
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        onComplete.invoke()
    }
}

private suspend fun roomKickRecordComplete(complete: () -> Unit) {
    complete()
}
