/*
 * Invoking it just runs the supplied give-up start callback.
 */
package cn.calravio.chatroom.vm

internal class RoomPkGiveUpStart(
    private val start: () -> Unit,
) {
    suspend operator fun invoke() {
        start()
    }
}
