package cn.calravio.chatroom.vm

class OrderStepRollBackSuccess(
    private val success: (Any) -> Unit
) : suspend (Any) -> Unit {
    /**
     * The response body is an untyped Any; the callback must cast or ignore it.
     */
    override suspend fun invoke(value: Any) {
        success(value)
    }
}
