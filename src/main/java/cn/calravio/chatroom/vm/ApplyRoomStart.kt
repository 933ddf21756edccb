/*
 * Sets a new Any on applyRoomDataStart to mark that an apply-room call has begun.
 */
package cn.calravio.chatroom.vm

 fun ChatViewModel.applyRoomStart() {
    applyRoomDataStart.value = Any()
}
