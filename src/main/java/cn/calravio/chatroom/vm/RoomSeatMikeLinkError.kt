/*
 * Passes an ApiException to an optional error callback; with no callback the error is dropped.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 获取当前麦序等待房间,(失败)
 */
internal class RoomSeatMikeLinkError(private val error: ((ApiException) -> Unit)?) {
    operator fun invoke(e: ApiException) {
        error?.invoke(e)
    }
}
