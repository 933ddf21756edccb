/*
 * Signals that a room application finished by assigning a fresh Any() to applyRoomDataComplete.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel2.applyRoomComplete() {
    applyRoomDataComplete.value = Any()
}
