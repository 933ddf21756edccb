/*
 * Takes cashier info for the third gift and stores its receiver uid on the activity and handler.
 * It then sends one unit of giftMianList[2] to that single receiver, unless the markup check shows
 * a toast instead. If the send fails, ThirdGiftBrushRechargeError opens the recharge prompt.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.CashierInfo
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.utils.ToastUtils

internal class ThirdGiftBrushAction(private val activity: AuctionRoomActivity) : (CashierInfo) -> Unit {
    override fun invoke(cashierInfo: CashierInfo) {
        // This is assigned before the null return, so an absent receiver clears activity.sevenUid
        // but leaves handler.sevenUid as it was.
        activity.sevenUid = cashierInfo.roomGiftReceiver?.uid
        // Nothing is sent when there is no receiver uid.
        val receiverUid = activity.sevenUid ?: return
        activity.handler?.sevenUid = receiverUid
        var receiverUids = mutableListOf<String>()
        receiverUids.add(receiverUid)

        var params : MutableMap<String, Any> = mutableMapOf(
            "roomId" to activity.roomId,       // 房间ID
            "giftId" to activity.giftMianList[2],
            "num" to 1,
            "tos" to receiverUids
        )
        var markup = AuctionUtils.auctionMenuData.value?.jiajia?.toSafeInt()
        var minDiamond = activity.giftMianListDiamond[2].toSafeInt()
        // If markup is 40 and minDiamond is 20, the toast is shown and nothing is sent; if markup
        // is null, the send goes ahead.
        if (markup != null && markup > minDiamond) {
            ToastUtils.show("出价不能低于最低出价")
        }else{
            activity.chatViewModel.giftBrush(params, error = ThirdGiftBrushRechargeError(activity)) // 失败时显示充值
        }

    }
}
