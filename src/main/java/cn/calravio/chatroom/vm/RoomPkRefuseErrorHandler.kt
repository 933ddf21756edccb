/*
 * Passes an ApiException to the caller's error callback first, then stores it in the auction's
 * errorApi.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RoomPkRefuseErrorHandler(
    private val error: (ApiException) -> Unit,
    private val auction: ChatViewModelAuction
) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
        auction.errorApi.value = e
    }
}
