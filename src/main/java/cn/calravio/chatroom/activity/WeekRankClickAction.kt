/*
 * Wraps a VoiceActvitiysMenuView so that invoking this function calls its
 * performExternalWeekRankClick.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.view.VoiceActvitiysMenuView

internal class WeekRankClickAction(private val receiver: VoiceActvitiysMenuView) : () -> Unit {
    override fun invoke() {
        receiver.performExternalWeekRankClick()
    }
}
