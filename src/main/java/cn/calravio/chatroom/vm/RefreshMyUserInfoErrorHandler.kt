/*
 * Passes an ApiException on by storing it in the auction's refreshMyUserInfoError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RefreshMyUserInfoErrorHandler(
    private val auction: ChatViewModelAuction,
) {
    suspend fun handle(
        e: ApiException
    ) {
        // Replaces whatever error was held before; nothing is thrown or logged here.
        auction.refreshMyUserInfoError.value = e
    }
}
