/*
 * Wraps a start callback so callers can invoke it like a function.
 */
package cn.calravio.chatroom.vm

class RoomPkAcceptStart(val start: () -> Unit) {
    operator fun invoke() = start.invoke()
}
