/*
 * Hands an ApiException to the wrapped handler, and does nothing if the handler is null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class PushStartPkError(
    private val error: ((ApiException) -> Unit)?
) {
    operator fun invoke(e: ApiException)  { error?.invoke(e) }
}
