/*
 * Runs the caller's callback first, then sets leaveRoomComplete to a new object.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModel2.leaveRoomComplete(complete: () -> Unit) {
    complete.invoke()
    leaveRoomComplete.value = Any()
}
