/*
 * Publishes a failed first-recharge request's exception in the auction view model's apiError, with
 * no callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class ChatViewModelAuctionRechargeFirstError(
    private val auction: ChatViewModelAuction,
) {
    suspend operator fun invoke(e: ApiException) {
        auction.apiError.value = e
    }
}
