/*
 * Signals down-mike completion by setting model.downMikeComplete to a new Any().
 */
package cn.calravio.chatroom.vm

internal class DownMikeOnComplete(
    private val model: ChatViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() { model.downMikeComplete.value = Any() }
}
