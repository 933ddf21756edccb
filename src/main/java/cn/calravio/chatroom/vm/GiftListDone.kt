package cn.calravio.chatroom.vm

/**
 * A no-argument suspend callback whose invocation does nothing beyond returning Unit.
 */
internal class GiftListDone : suspend () -> Unit {
    override suspend fun invoke() {
        return Unit
    }
}
