/*
 * Invokes the caller's start callback, either directly or through a suspend callable object.
 */
package cn.calravio.chatroom.vm

internal fun leaveRoomStart(
    start: () -> Unit,
) = start()

class LeaveRoomStart(
    private val start: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        start()
    }
}
