/*
 * Forwards an ApiException to the optional error callback; a null callback does nothing.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun handleDelRenewTagError(e: ApiException, error: ((ApiException) -> Unit)?) {
    error?.invoke(e)
}
