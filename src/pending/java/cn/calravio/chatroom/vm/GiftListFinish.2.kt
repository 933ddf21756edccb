package cn.calravio.chatroom.vm

/**
 * Also a no-op, with the same shape as GiftListDone but a separate type.
 */
internal class GiftListFinish : suspend () -> Unit {
    override suspend fun invoke() {
        return Unit
    }
}
