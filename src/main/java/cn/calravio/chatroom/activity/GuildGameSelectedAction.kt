/*
 * Switches the room to a chosen guild game, or shows a centred toast when that game is already
 * current.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils

internal class GuildGameSelectedAction(
    private val selectedGameId: Long?,
    private val activity: GameRoomActivity
) : () -> Unit {
    override fun invoke() {
        if (selectedGameId != activity.mGameid) {
            if (activity.canSwitchGuildGame()) {
                // A null id is sent as the text "null".
                activity.requestGuildGameUpdate(selectedGameId.toString())
            }
        } else {
            ToastUtils.showCenter("已经是该游戏了")
        }
    }
}
