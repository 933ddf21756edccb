/*
 * Wraps the activity's setMessageListHeightFixed as a no-argument function value.
 */
package cn.calravio.chatroom.activity

internal class SetMessageListHeightFixedCallback(
    private val receiver: GameRoomActivity
) : (() -> Unit) {
    override fun invoke() {
        receiver.setMessageListHeightFixed()
    }
}
