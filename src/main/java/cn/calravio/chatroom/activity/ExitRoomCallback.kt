/*
 * Adapts the activity's exitRoom call into a no-argument function value.
 */
package cn.calravio.chatroom.activity

/** Leaves the room. */
internal class ExitRoomCallback(
    private val activity: GameRoomActivity
) : () -> Unit {
    override fun invoke() {
        activity.exitRoom()
    }
}
