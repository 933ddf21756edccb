/*
 * Forwards an ApiException unchanged to the given error callback, adding no handling of its own.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal inline fun handleGiftReceiverError(e: ApiException, error: (ApiException) -> Unit) =
        error.invoke(e)
