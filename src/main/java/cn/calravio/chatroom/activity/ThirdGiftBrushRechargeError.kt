/*
 * When a third-gift send fails, passes the error's code and message to showRecharge.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

internal class ThirdGiftBrushRechargeError(private val activity: AuctionRoomActivity) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) { activity.showRecharge(error.code, error.errorMessage) }
}
