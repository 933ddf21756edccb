/*
 * Clears the view model's isRequested flag, then runs the complete callback.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModel2RedPacketGetComplete(private val model: ChatViewModel2, private val complete: () -> Unit) {
    suspend operator fun invoke() {
        model.isRequested = false
        complete()
    }
}
