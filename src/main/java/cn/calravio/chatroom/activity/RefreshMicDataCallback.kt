/*
 * Applies a fetched mic list to the activity only when this fetch is still the newest one and the
 * queue revision has not changed since the fetch began. "boss" results use the guest fields and
 * "buddy" results use the master fields.
 */
package cn.calravio.chatroom.activity

import android.os.SystemClock
import cn.calravio.chatroom.vm.RoomDetailPollingManager

class RefreshMicDataCallback(
	private val fetchGeneration: Long,
	private val activity: DistributionOrdersRoomActivityV2,
	private val guestRevisionAtStart: Long,
	private val masterRevisionAtStart: Long,
) : (String, RoomDetailPollingManager.MicListResult) -> Unit {
	override fun invoke(type: String, result: RoomDetailPollingManager.MicListResult) {
		if (fetchGeneration != activity.micFetchGeneration) return
		val success = result as? RoomDetailPollingManager.MicListResult.Success ?: return
		val mikeQueue = success.data?.mikeQueue ?: return
		// 只更新老板和卖手的麦位队列
		if (type != "boss" && type != "buddy") return
		val latestRevision = if (type == "boss") activity.guestQueueRevision else activity.masterQueueRevision
		val fetchRevision = if (type == "boss") guestRevisionAtStart else masterRevisionAtStart
		// A different revision means the queue changed after this fetch started, so this older
		// list is dropped.
		if (fetchRevision != latestRevision) return
		val maxCount = if (type == "boss") activity.mGuestNum else activity.mMasterNum
		val lastImUpdateAt = if (type == "boss") activity.guestImQueueUpdatedAt else activity.masterImQueueUpdatedAt
		val timeSinceLastIm = SystemClock.elapsedRealtime() - lastImUpdateAt
		// IM 队列刚更新过且接口返回的人数偏少时，稍后重新拉取
		if (mikeQueue.size < maxCount && lastImUpdateAt > 0 && timeSinceLastIm < 3000) {
			activity.scheduleMicQueueReconcile(3000 - timeSinceLastIm)
			return
		}
		activity.updateMicQueue(type, mikeQueue)
	}
}
