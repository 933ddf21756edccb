/*
 * Forwards an ApiException to an optional error callback, and does nothing when that callback is
 * null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 口令红包配置错误回调
 */
internal class KouLingRedPacketConfigErrorCallback(
    private val error: ((ApiException) -> Unit)?
) {
    suspend operator fun invoke(e: ApiException) {
        error?.invoke(e)
    }
}
