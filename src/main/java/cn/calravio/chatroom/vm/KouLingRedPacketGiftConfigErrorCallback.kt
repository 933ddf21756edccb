/*
 * Shows the ApiException's errorMessage as a toast, then passes the exception to an optional error
 * callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/**
 * 口令红包礼物配置错误回调（带 Toast）
 */
internal class KouLingRedPacketGiftConfigErrorCallback(
    private val error: ((ApiException) -> Unit)?
) {
    suspend operator fun invoke(e: ApiException) {
        // The toast is shown before the null check, so it appears even when no error callback was
        // given.
        ToastUtils.show(e.errorMessage)
        error?.invoke(e)
    }
}
