/*
 * Hands the API error to the caller's callback first, then stores it in apiError.value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModelAuction.roomSetError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
    apiError.value = e
}
