package cn.calravio.chatroom.vm

internal class RedPacketSendStart (
    private val start: () -> Unit
) {
    /**
     * Only forwards to the supplied start callback; the model is not touched.
     */
    suspend operator fun invoke() {
        start()
    }
}
