package cn.calravio.chatroom.activity

import cn.calravio.chatroom.view.VoiceActvitiysMenuView

private class WeekRankClickAction(private val menuView: VoiceActvitiysMenuView) : () -> Unit {
    override fun invoke() {
        // Triggers the same week rank handling as a click on the menu.
        menuView.performExternalWeekRankClick()
    }
}
