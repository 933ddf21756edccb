package cn.calravio.chatroom.vm

// Start callback of the backpack request; nothing to do.
internal class GiftBackpackNoOp {
    /**
     * Suspending and parameterless, matching the shape of the Complete callbacks.
     */
    suspend operator fun invoke() = Unit
}

/**
 * No-argument callback whose invocation has no effect.
 */
private object GiftBackpackNoopCallback : () -> Unit {
    override fun invoke() = Unit
}
