/*
 * Passes an ApiException to the optional error callback, and does nothing when no callback was
 * given.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/** 刷新麦位 [InRoomInfo] error */
internal class PosDetailError(private val error: ((ApiException) -> Unit)?) {
    operator fun invoke(it: ApiException) = error?.invoke(it)
}
