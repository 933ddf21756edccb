package cn.calravio.chatroom.vm

/**
 * Wraps a plain callback so it can serve where a suspend function is expected.
 */
internal class RedPacketSendStart (
    private val start: () -> Unit
):suspend () -> Unit{
    override suspend fun invoke() {
        start.invoke()
    }
}
