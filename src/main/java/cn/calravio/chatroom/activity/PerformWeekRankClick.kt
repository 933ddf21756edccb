/*
 * Callback that calls performExternalWeekRankClick on the VoiceActvitiysMenuView held from
 * construction.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.view.VoiceActvitiysMenuView

class PerformWeekRankClick(private val menuView: VoiceActvitiysMenuView) : () -> Unit {
    override fun invoke() {
        menuView.performExternalWeekRankClick()
    }
}
