/*
 * Marks the activity as exiting by collecting, then asks its view model to collect the room.
 */
package cn.calravio.chatroom.activity

internal class FoldRoomCollectAction(private val room: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        room.isCollectExitRoom = true
        // A null roomId is sent as an empty string under the key roomId.
        room.chatViewModel.collectRoom(mutableMapOf("roomId" to (room.roomId ?: "")))
    }
}
