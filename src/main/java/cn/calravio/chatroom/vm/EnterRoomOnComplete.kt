/*
 * Signals enter-room completion by setting model.enterRoomComplete to a new Any().
 */
package cn.calravio.chatroom.vm

internal class EnterRoomOnComplete(
    private val model: ChatViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() { model.enterRoomComplete.value = Any() }
}
