package cn.calravio.chatroom.vm

/**
 * Wraps a plain callback so it can serve where a suspend function is expected.
 */
internal class RedPacketSendComplete (
    private val complete: () -> Unit
):suspend () -> Unit{
    override suspend fun invoke() {
        complete.invoke()
    }
}
