/*
 * Holds a completion callback and runs it when invoked from a coroutine.
 */
package cn.calravio.chatroom.vm

private suspend fun redPacketSendComplete(complete: () -> Unit) {complete()}

internal class RedPacketSendComplete(
    private val complete: () -> Unit
) {
    suspend operator fun invoke() {
        complete()
    }
}
