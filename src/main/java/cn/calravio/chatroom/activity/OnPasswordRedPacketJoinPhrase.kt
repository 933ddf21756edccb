/*
 * Passes the phrase received when joining a password red packet to the activity to show.
 */
package cn.calravio.chatroom.activity

internal class OnPasswordRedPacketJoinPhrase(
    private val activity: ChatRoomActivity
) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.showPasswordPacketPhrase(p1)
    }
}
