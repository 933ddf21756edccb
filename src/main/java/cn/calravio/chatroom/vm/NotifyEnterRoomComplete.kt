/*
 * Signals room entry by setting enterRoomComplete to a fresh Any instance on every call.
 */
package cn.calravio.chatroom.vm

fun ChatGameViewModel.notifyEnterRoomComplete() {
    enterRoomComplete.value = Any()
}
