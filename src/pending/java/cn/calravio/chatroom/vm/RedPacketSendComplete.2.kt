package cn.calravio.chatroom.vm

internal class RedPacketSendComplete(
    private val complete: () -> Unit
) {
    /**
     * Only forwards to the supplied complete callback; the model is not touched.
     */
    suspend operator fun invoke() {
        complete()
    }
}
