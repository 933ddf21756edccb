/*
 * A no-argument callback that calls the activity's sendMessage.
 */
package cn.calravio.chatroom.activity

/** Sends the current message. */
internal class SendMessageCallback(
    private val activity: GameRoomActivity
) : () -> Unit {
    override fun invoke() {
        activity.sendMessage()
    }
}
