/*
 * Refreshes the queue count in textNinth's title, but only when the title already contains the
 * queue marker text.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.common.extension.value

class MikeQueueRequestTitleUpdate(private val activity: DistributionOrdersRoomActivity) : (SortMicInfo) -> Unit {
    override fun invoke(sortMicInfo: SortMicInfo) {
        val listSize = value(sortMicInfo.mikeQueue?.size)
        val text = activity.binding?.textNinth?.text
        // A null text becomes the string "null", which fails this check, so nothing changes.
        if (text.toString().contains("人排队")) {
            // For request name A and 3 queued, this gives "A 发布中...(3人排队)". A null request makes
            // the name "null".
            activity.binding?.textNinth?.text =
                activity.request?.name + " 发布中..." + "(${listSize}人排队)"
        }
    }
}
