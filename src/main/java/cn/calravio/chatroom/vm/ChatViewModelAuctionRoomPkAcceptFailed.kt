/*
 * Reports the failed accept call to the error callback, then stores it in errorApi.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModelAuction.roomPkAcceptFailed(
    e: ApiException,
    error: (ApiException) -> Unit
) {
    error.invoke(e)
    errorApi.value = e
}
