/*
 * Forwards an ApiException from a wallet fetch directly to the supplied error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun fetchWalletError(
    e: ApiException,
    error: (ApiException) -> Unit,
) {
    error(e)
}
