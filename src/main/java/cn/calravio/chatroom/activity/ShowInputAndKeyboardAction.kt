/*
 * Shows the input layout, then opens the keyboard from a post on the message field, so that call
 * runs in a later message-queue turn after showInputLayout returns.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil

class ShowInputAndKeyboardAction(
	private val activity: DistributionOrdersRoomActivityV2,
) : () -> Unit {
	override fun invoke() {
		activity.showInputLayout()
		activity.binding?.inputLayout?.inputMessage?.post {
			KPSwitchConflictUtil.showKeyboard(
				activity.binding?.panelLayout,
				activity.binding?.inputLayout?.inputMessage,
			)
		}
	}
}
