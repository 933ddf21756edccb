/*
 * When the dialog has a room id, asks the view model to open recommendation for that room, and on
 * its callback sets a cooldown on this menu item.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.entity.RoomMenu

internal class MenuTuiJianAction(
    private val dialog: RoomMoreMenuDialog,
    private val roomMenu: RoomMenu,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.roomId?.let { dialog.chatViewModel.openTuiJian(it) {
            // The deadline is ten seconds past now, in epoch milliseconds.
            roomMenu.time = System.currentTimeMillis() + 10 * 1000
            // Only the row at index is refreshed.
            dialog.bottomMenuAdapter2?.notifyItemChanged(index)
        } }
    }
}
