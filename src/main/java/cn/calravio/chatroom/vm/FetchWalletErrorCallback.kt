/*
 * Passes the given ApiException unchanged to the onError callback, with no other handling.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun fetchWalletErrorCallback(e: ApiException, onError: (ApiException) -> Unit) {
    onError(e)
}
