/*
 * Runs the supplied start callback when invoked and holds no other state.
 */
package cn.calravio.chatroom.vm

internal class RoomPkListStart(private val start: () -> Unit) {
    suspend operator fun invoke() {
        start.invoke()
    }
}
