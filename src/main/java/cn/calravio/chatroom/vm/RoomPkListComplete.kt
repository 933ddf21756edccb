/*
 * Forwards each invocation to the supplied complete callback and does nothing else.
 */
package cn.calravio.chatroom.vm

internal class RoomPkListComplete(private val complete: () -> Unit) {
    suspend operator fun invoke() {
        complete.invoke()
    }
}
