/*
 * Hands the ApiException straight to the required error callback, running it on the calling
 * thread.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun gameListError(
    e: ApiException,
    error: (ApiException) -> Unit
) {
    error.invoke(e)
}
