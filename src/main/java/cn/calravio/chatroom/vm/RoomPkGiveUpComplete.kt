/*
 * Invoking it just runs the supplied give-up completion callback.
 */
package cn.calravio.chatroom.vm

internal class RoomPkGiveUpComplete(
    private val complete: () -> Unit,
) {
    suspend operator fun invoke() {
        complete()
    }
}
