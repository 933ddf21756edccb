/*
 * A callback for a deduction record that refreshes the danmu count on its AuctionRoomActivity, but
 * only when the record is non-null.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.DeductRecord

internal class SendSuccessRecordCallback(private val activity: AuctionRoomActivity) : (DeductRecord?) -> Unit {
    /**
     * 扣费记录返回后的回调
     * @param record 扣费记录
     */
    override fun invoke(record: DeductRecord?) {
        if (record != null) {
            // 刷新弹幕数量
            activity.showDanmuNumBer()
        }
    }
}
