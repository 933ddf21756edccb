/*
 * Passes a failed red packet claim to the error callback, then publishes the exception in the
 * auction view model's redPacketGetError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class ChatViewModelAuctionRedPacketGetError(
    private val auction: ChatViewModelAuction,
    private val error: (ApiException) -> Unit,
) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
        auction.redPacketGetError.value = e
    }
}
