package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.CashierInfo
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.utils.ToastUtils

internal class GiftBrushAction(private val activity: AuctionRoomActivity) : (CashierInfo) -> Unit {
    override fun invoke(it: CashierInfo) {
        activity.sevenUid = it.roomGiftReceiver?.uid
        // A null sevenUid becomes the string "null" here.
        activity.handler?.sevenUid = activity.sevenUid.toString()

        // Sends one of the first gift. This throws if giftMianList is empty or the receiver uid is
        // null.
        val gift: MutableMap<String, Any> = mutableMapOf(
            "roomId" to activity.roomId,
            "giftId" to activity.giftMianList[0],
            "num" to 1,
            "tos" to arrayListOf(activity.sevenUid!!)
        )
        val markup = AuctionUtils.auctionMenuData.value?.jiajia?.toSafeInt()
        val minDiamond = activity.giftMianListDiamond[0].toSafeInt()
        // Throws if the menu data or jiajia is null. The gift is sent only when jiajia is not
        // above the first gift's diamond value.
        if (AuctionUtils.auctionMenuData.value?.jiajia?.toSafeInt()!! > minDiamond) {
            ToastUtils.show("出价不能低于最低出价")
        } else {
            activity.chatViewModel.giftBrush(gift, error = GiftBrushRechargeError(activity))
        }
    }
}
