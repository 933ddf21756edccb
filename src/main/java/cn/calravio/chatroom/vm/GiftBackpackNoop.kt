package cn.calravio.chatroom.vm

/**
 * No-argument callback whose invocation has no effect.
 */
private object GiftBackpackNoop : () -> Unit {
    override fun invoke() = Unit
}
