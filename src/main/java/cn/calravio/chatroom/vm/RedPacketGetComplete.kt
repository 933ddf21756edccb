/*
 * Clears viewModel.isRequested, undoing RedPacketGetStart, then runs the caller's completion
 * callback.
 */
package cn.calravio.chatroom.vm

internal class RedPacketGetComplete(private val viewModel: ChatViewModel, private val complete: () -> Unit) {
    operator fun invoke() {
        viewModel.isRequested = false
        complete()
    }
}
