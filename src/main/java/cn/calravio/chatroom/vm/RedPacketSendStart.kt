/*
 * Holds a start callback and runs it when invoked from a coroutine.
 */
package cn.calravio.chatroom.vm

private suspend fun redPacketSendStart(start: () -> Unit) {start()}

internal class RedPacketSendStart (
    private val start: () -> Unit
) {
    suspend operator fun invoke() {
        start()
    }
}
