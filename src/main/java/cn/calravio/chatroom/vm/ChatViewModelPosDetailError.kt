/*
 * Wraps an optional error callback and passes the ApiException to it, doing nothing when the
 * callback is null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class ChatViewModelPosDetailError(private val error: ((ApiException) -> Unit)?) {
    operator fun invoke(exception: ApiException) = error?.invoke(exception)
}
