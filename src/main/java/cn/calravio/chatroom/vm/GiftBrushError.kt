/*
 * Hands the error to the optional callback, then publishes it in model.giftBrushError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun giftBrushError(
    error: ((ApiException) -> Unit)?,
    model: ChatViewModel,
    it: ApiException
) {
    error?.invoke(it)
    model.giftBrushError.value = it

}
