/*
 * Each call stores a new Any() in enterRoomStart's value, which is distinct from every earlier
 * one.
 */
package cn.calravio.chatroom.vm

suspend fun ChatGameViewModel.enterRoomStart() {
    enterRoomStart.value = Any()
}
