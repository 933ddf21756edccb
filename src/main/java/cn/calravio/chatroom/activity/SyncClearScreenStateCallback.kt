/*
 * Passes the clear-screen flag it receives straight to the activity's syncClearScreenState.
 */
package cn.calravio.chatroom.activity

internal class SyncClearScreenStateCallback(
    private val receiver: GameRoomActivity
) : (Boolean) -> Unit {
    override fun invoke(clearScreen: Boolean) {
        receiver.syncClearScreenState(clearScreen)
    }
}
