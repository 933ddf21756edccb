/*
 * Hands the ApiException to the error callback, skipping the call when the callback is null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun pushEndChengFaError(
    error: ((ApiException) -> Unit)?, it: ApiException
) {
    error?.invoke(it)
}
