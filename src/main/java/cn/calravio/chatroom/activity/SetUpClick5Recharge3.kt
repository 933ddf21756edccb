/*
 * Passes an API error's code and message to the activity's showRecharge prompt.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

internal class SetUpClick5Recharge3(private val activity: AuctionRoomActivity) : (ApiException) -> Unit {
    override fun invoke(apiException: ApiException) {
        activity.showRecharge(apiException.code, apiException.errorMessage)
    }
}
