/*
 * Sets viewModel.isRequested to true, then runs the caller's start callback.
 */
package cn.calravio.chatroom.vm

internal class RedPacketGetStart(private val viewModel: ChatViewModel, private val start: () -> Unit) {
    operator fun invoke() {
        viewModel.isRequested = true
        start()
    }
}
