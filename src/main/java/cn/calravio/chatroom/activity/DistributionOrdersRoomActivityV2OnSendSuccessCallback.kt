/*
 * Callback that ignores the possibly-null DeductRecord and asks the activity to run
 * showDanmuNumBer.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.DeductRecord

/**
 * 扣费成功后刷新弹幕数量显示
 */
internal class DistributionOrdersRoomActivityV2OnSendSuccessCallback(
    private val activity: DistributionOrdersRoomActivityV2,
) : (DeductRecord?) -> Unit {
    override fun invoke(record: DeductRecord?) {
        activity.showDanmuNumBer()
    }
}
