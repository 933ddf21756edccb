/*
 * Callback that queues a gift's seat animation URL on the seat at pos, replacing any queued entry,
 * then refreshes that seat's row. It does nothing when there is no URL, no position, or no seat at
 * that index.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.GiftsMessageV2
import java.util.concurrent.ConcurrentLinkedQueue

internal class GiftsUpdateLambda(
	private val activity: DistributionOrdersRoomActivity,
	private val message: GiftsMessageV2,
) : Function3<String?, Int?, Long?, Unit> {
	override fun invoke(
		toUid: String?,
		pos: Int?,
		duration: Long?,
	) {
		if (message.gift?.mikeAnimationUrl.isNullOrEmpty() || pos == null) return
		activity.maiWeiList?.getOrNull(pos)
			?.let {
				if (it.cLq == null) it.cLq = ConcurrentLinkedQueue()
				it.cLq?.clear()
				it.duration = duration
				it.toUid = toUid
				it.cLq?.add(message.gift?.mikeAnimationUrl ?: "")
				activity.notifyItemChanged(pos)
			}
	}
}
