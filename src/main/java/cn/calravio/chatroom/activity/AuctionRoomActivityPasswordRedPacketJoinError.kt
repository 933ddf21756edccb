/*
 * Adapts an ApiException to a string error callback by passing on only its errorMessage, which may
 * be null.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

internal class AuctionRoomActivityPasswordRedPacketJoinError(
    private val onError: (String?) -> Unit,
) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        onError(error.errorMessage)
    }
}
