/*
 * Error callback that passes the ApiException's code and error message on to the activity's
 * showRecharge method.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

internal class GiftBrushRechargeErrorB(private val activity: AuctionRoomActivity) : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        activity.showRecharge(it.code, it.errorMessage)
    }
}
