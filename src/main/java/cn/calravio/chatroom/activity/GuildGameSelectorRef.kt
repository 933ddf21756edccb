/*
 * Callback that opens the guild game selector on the held GameRoomActivity.
 */
package cn.calravio.chatroom.activity

internal class GuildGameSelectorRef(private val activity: GameRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.showGuildGameSelector()
    }
}
