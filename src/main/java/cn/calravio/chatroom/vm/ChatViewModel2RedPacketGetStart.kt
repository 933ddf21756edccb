/*
 * Sets isRequested before running the start callback; the matching complete step clears it again.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModel2RedPacketGetStart(private val model: ChatViewModel2, private val start: () -> Unit) {
    suspend operator fun invoke() {
        model.isRequested = true
        start()
    }
}
