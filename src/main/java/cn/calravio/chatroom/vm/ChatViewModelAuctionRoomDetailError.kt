/*
 * Hands a failed room detail request's exception to the optional error callback, if one is given.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun roomDetailError(
    onError: ((ApiException) -> Unit)?,
    e: ApiException
) {
    onError?.invoke(e)
}
