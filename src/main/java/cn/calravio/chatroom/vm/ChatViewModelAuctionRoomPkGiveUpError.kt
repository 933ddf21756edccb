/*
 * Runs the error callback for a failed PK give-up, then stores the exception in the auction view
 * model's shared errorApi.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class ChatViewModelAuctionRoomPkGiveUpError(
    private val error: (ApiException) -> Unit, private val auction: ChatViewModelAuction
) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
        auction.errorApi.value = e
    }
}
