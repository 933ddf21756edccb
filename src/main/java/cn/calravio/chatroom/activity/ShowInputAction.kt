/*
 * Shows the input layout, then posts to the message field so that KPSwitchConflictUtil opens the
 * keyboard later, after the layout change, with the panel and that field.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil

internal class ShowInputAction(private val activity: AuctionRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.showInputLayout()
        activity.binding?.chatInputBinding?.inputMessage?.post { activity.showKeyboardAfterLayout() }
    }
}

private fun AuctionRoomActivity.showKeyboardAfterLayout() {
    KPSwitchConflictUtil.showKeyboard(
        binding?.panelRelativeLayout,
        binding?.chatInputBinding?.inputMessage
    )
}
