/*
 * Passes an API error to the optional callback, if one was given, then toasts its message unless
 * the message is blank.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal class RecommendKouLingRedPacketGiftsFailure(private val error: ((ApiException) -> Unit)?) {
    operator fun invoke(e: ApiException) {
        error?.invoke(e)
        if (e.errorMessage.isNotBlank()) {
            ToastUtils.show(e.errorMessage)
        }
    }
}
