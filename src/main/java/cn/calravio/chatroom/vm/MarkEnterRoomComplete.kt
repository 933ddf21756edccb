/*
 * Emits a new Any on enterRoomComplete, so each call is a distinct event.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModel2.markEnterRoomComplete() {
    enterRoomComplete.value = Any()
}
