/*
 * Error callback, passed to giftBrush, that forwards the exception's code and message to the
 * activity's showRecharge.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

internal class GiftBrushRechargeError(private val activity: AuctionRoomActivity) : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        activity.showRecharge(it.code, it.errorMessage)
    }
}
