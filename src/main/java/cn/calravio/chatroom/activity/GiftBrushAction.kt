package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.CashierInfo
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.utils.ToastUtils

internal class GiftBrushAction(private val activity: AuctionRoomActivity) : (CashierInfo) -> Unit {
    override fun invoke(it: CashierInfo) {
        activity.sevenUid = it.roomGiftReceiver?.uid
        // Nothing is sent when there is no receiver uid.
        val receiverUid = activity.sevenUid ?: return
        activity.handler?.sevenUid = receiverUid

        // Sends one of the first gift. This throws if giftMianList is empty.
        val gift: MutableMap<String, Any> = mutableMapOf(
            "roomId" to activity.roomId,
            "giftId" to activity.giftMianList[0],
            "num" to 1,
            "tos" to arrayListOf(receiverUid)
        )
        val markup = AuctionUtils.auctionMenuData.value?.jiajia?.toSafeInt()
        val minDiamond = activity.giftMianListDiamond[0].toSafeInt()
        // Without menu data or jiajia there is no markup to check, so the gift is sent. Otherwise
        // the gift is sent only when jiajia is not above the first gift's diamond value.
        if (markup != null && markup > minDiamond) {
            ToastUtils.show("出价不能低于最低出价")
        } else {
            activity.chatViewModel.giftBrush(gift, error = GiftBrushRechargeError(activity))
        }
    }
}
