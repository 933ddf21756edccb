/*
 * Callback that makes the given chat room activity leave the room.
 */
package cn.calravio.chatroom.activity

internal class ExitRoomClickAction(
    private val activity: ChatRoomActivity
) : () -> Unit {
    override fun invoke() {
        activity.exitRoom()
    }
}
