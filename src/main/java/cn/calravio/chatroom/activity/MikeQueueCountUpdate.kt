/*
 * Updates the textTenth counter from a SortMicInfo's queue size, showing the count or hiding the
 * view when the queue is null or empty.
 */
package cn.calravio.chatroom.activity

import android.view.View
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.common.extension.value

class MikeQueueCountUpdate(private val activity: DistributionOrdersRoomActivity) : (SortMicInfo) -> Unit {
        override fun invoke(sortMicInfo: SortMicInfo) {
            val listSize = value(sortMicInfo.mikeQueue?.size)
            // Nothing happens when binding or textTenth is null.
            activity.binding?.textTenth?.let { tv ->
                if (sortMicInfo.mikeQueue.isNullOrEmpty()) {
                    // INVISIBLE rather than GONE keeps the view's layout space.
                    tv.visibility = View.INVISIBLE
                } else {
                    // A queue of 3 entries shows "3".
                    tv.text = "$listSize"
                    tv.visibility = View.VISIBLE
                }
            }
        }
    }
