/*
 * Signals enter-room start by setting model.enterRoomStart to a new Any().
 */
package cn.calravio.chatroom.vm

internal class EnterRoomOnStart(
    private val model: ChatViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() { model.enterRoomStart.value = Any() }
}
