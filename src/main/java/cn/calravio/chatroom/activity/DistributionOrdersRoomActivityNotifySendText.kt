/*
 * Refreshes one row of the message adapter and does nothing when the adapter is null.
 */
package cn.calravio.chatroom.activity

internal fun DistributionOrdersRoomActivity.notifySendTextItemChanged(position: Int) =
	messageAdapterV2?.notifyItemChanged(position)
