/*
 * Publishes the exception to apiError first, then passes the same exception to the error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun onGiftBackpackError(
    auction: ChatViewModelAuction,
    e: ApiException,
    error: (ApiException) -> Unit,
) {
    auction.apiError.value = e
    error(e)
}
