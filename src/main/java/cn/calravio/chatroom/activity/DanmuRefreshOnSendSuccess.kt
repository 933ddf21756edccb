/*
 * Ignores the possibly null DeductRecord and only calls the activity's showDanmuNumBer.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.DeductRecord

class DanmuRefreshOnSendSuccess(private val activity: DistributionOrdersRoomActivity) : (DeductRecord?) -> Unit {
    override fun invoke(it: DeductRecord?) {
        activity.showDanmuNumBer()
    }
}
