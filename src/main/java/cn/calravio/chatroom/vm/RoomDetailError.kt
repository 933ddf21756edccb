/*
 * Passes the ApiException to the error callback; a null callback does nothing.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun roomDetailError(e: ApiException, error: ((ApiException) -> Unit)?) {
    error?.invoke(e)
}
