/*
 * Takes cashier info for the second gift and records its receiver uid on the activity and its
 * handler. It then either shows a toast or sends one unit of giftMianList[1] to that receiver
 * through chatViewModel.giftBrush. If the send fails, SecondGiftBrushRechargeError opens the
 * recharge prompt.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.CashierInfo
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.utils.ToastUtils

internal class SecondGiftBrushAction(private val activity: AuctionRoomActivity) : (CashierInfo) -> Unit {
    override fun invoke(cashierInfo: CashierInfo) {
        // This runs before the null check, so a missing receiver leaves activity.sevenUid null
        // while handler.sevenUid keeps its old value.
        activity.sevenUid = cashierInfo.roomGiftReceiver?.uid
        // Nothing is sent when there is no receiver uid.
        val receiverUid = activity.sevenUid ?: return
        activity.handler?.sevenUid = receiverUid
        var receiverUids = mutableListOf<String>()
        receiverUids.add(receiverUid)

        var params : MutableMap<String, Any> = mutableMapOf(
            "roomId" to activity.roomId,       // 房间ID
            "giftId" to activity.giftMianList[1],
            "num" to 1,
            "tos" to receiverUids
        )
        var markup = AuctionUtils.auctionMenuData.value?.jiajia?.toSafeInt()
            var minDiamond = activity.giftMianListDiamond[1].toSafeInt()
                // With markup 50 and minDiamond 30, the toast is shown and nothing is sent; a null
                // markup always goes to giftBrush.
                if (markup != null && markup > minDiamond) {
                    ToastUtils.show("出价不能低于最低出价")
                }else{
                    activity.chatViewModel.giftBrush(params, error = SecondGiftBrushRechargeError(activity)) // 失败时显示充值
                }
    }
}
