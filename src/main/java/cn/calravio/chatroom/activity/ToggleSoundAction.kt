/*
 * Flips the room's sound flag from the more-menu and syncs the checkbox. It then opens or closes
 * sound through the Agora delegate when one is present and dismisses the menu. The argument is
 * ignored.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.dialog.RoomMoreMenuDialog

class ToggleSoundAction(
	private val activity: DistributionOrdersRoomActivityV2,
	private val roomMoreMenuDialog: RoomMoreMenuDialog,
) : (Any) -> Unit {
	override fun invoke(it: Any) {
		activity.isOpenSound = !activity.isOpenSound
		activity.binding?.checkBox?.isChecked = activity.isOpenSound
		if (activity.isOpenSound) {
			activity.agoraServiceDelegate?.openSound()
		} else {
			activity.agoraServiceDelegate?.closeSound()
		}
		roomMoreMenuDialog.dismiss()
	}
}
