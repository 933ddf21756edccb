/*
 * Signals that a room application began by assigning a new Any() to applyRoomDataStart.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel2.applyRoomStart() {
    applyRoomDataStart.value = Any()
}
