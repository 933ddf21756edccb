/*
 * Waits delayMs, then refreshes the activity's mic data, but only if the activity is still in the
 * foreground and is neither finishing nor destroyed.
 */
package cn.calravio.chatroom.activity

import kotlinx.coroutines.delay

class ReconcileMicQueueAfterDelay(
	private val delayMs: Long,
	private val activity: DistributionOrdersRoomActivityV2,
) {
	suspend fun invoke() {
		delay(delayMs)
		if (activity.isForeground && !activity.isFinishing && !activity.isDestroyed) {
			activity.refreshMicData()
		}
	}
}
