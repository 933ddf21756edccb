/*
 * Wraps a completion callback so callers can invoke it like a function.
 */
package cn.calravio.chatroom.vm

class RoomPkAcceptComplete(val complete: () -> Unit){
    operator fun invoke() = complete.invoke()
}
