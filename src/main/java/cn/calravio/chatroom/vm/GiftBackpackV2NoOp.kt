package cn.calravio.chatroom.vm

// Start callback of the backpack request; nothing to do.
internal class GiftBackpackV2NoOp {
    /**
     * Suspending and parameterless, matching the shape of the Complete callbacks.
     */
    suspend operator fun invoke() = Unit
}
