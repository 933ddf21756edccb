/*
 * Hands the ApiException to the callback first, then stores it in errorApi.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun ChatViewModel.roomPkRefuseError(e: ApiException, error: (ApiException) -> Unit)  {
    error(e)
    errorApi.value = e
}
