/*
 * Assigns a new Any() to the view model's synthesisV2Complete, so each call sets a distinct
 * object.
 */
package cn.calravio.chatroom.vm

internal class SynthesisV2Complete(private val viewModel: ChatViewModel2) {
    suspend operator fun invoke() {
        viewModel.synthesisV2Complete.value = Any()
    }
}
