/*
 * Passes the ApiException to the error callback, then records the same exception in errorApi.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModel.deliverRoomPkGiveUpError(
    e: ApiException,
    error: (ApiException) -> Unit,
) {
    error(e)
    errorApi.value = e
}
