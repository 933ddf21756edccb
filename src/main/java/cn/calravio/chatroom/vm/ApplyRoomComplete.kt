/*
 * Sets a new Any on applyRoomDataComplete to mark that the apply-room call has finished.
 */
package cn.calravio.chatroom.vm

 fun ChatViewModel.applyRoomComplete() {
    applyRoomDataComplete.value = Any()
}
