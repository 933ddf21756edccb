/*
 * A callback that makes the given ChatRoomActivity exit its room when invoked.
 */
package cn.calravio.chatroom.activity

internal class FoldRoomExitAction(private val room: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        room.exitRoom()
    }
}
