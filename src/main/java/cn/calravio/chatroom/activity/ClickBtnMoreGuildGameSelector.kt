/*
 * Callback that opens the guild game selector on the given activity.
 */
package cn.calravio.chatroom.activity

internal class ClickBtnMoreGuildGameSelector(
    private val activity: ChatRoomActivity
) : () -> Unit {
    override fun invoke() {
        activity.showGuildGameSelector()
    }
}
