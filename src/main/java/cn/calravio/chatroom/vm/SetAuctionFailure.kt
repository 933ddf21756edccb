/*
 * Only hands the error to the callback; no view-model state changes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun ChatViewModelAuction.setAuctionFailure(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
