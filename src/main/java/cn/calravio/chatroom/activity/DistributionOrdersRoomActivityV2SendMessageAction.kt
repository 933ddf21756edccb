/*
 * Calls sendMessage(false) on the V2 room when invoked as a no-arg callback.
 */
package cn.calravio.chatroom.activity

internal class DistributionOrdersRoomActivityV2SendMessageAction(
	private val activity: DistributionOrdersRoomActivityV2,
) : () -> Unit {
	override fun invoke() {
		activity.sendMessage(false)
	}
}
