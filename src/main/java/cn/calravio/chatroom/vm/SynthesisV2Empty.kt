package cn.calravio.chatroom.vm

/**
 * Holds no view model, so it cannot change any state.
 */
internal class SynthesisV2Empty {
    // No action is taken for this callback.
    suspend operator fun invoke() {}
}
