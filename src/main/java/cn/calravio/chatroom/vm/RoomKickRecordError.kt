/*
 * Sends the ApiException from a failed kick-record request to a caller callback, either through a
 * ChatViewModel extension or through a holder class that can be called from a coroutine.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 移除记录请求失败的处理函数
 */
internal fun ChatViewModel.roomKickRecordError(
    error: (ApiException) -> Unit,
    e: ApiException
) {
    error.invoke(e)
}

internal class RoomKickRecordError(
    private val onError: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException) {
        onError.invoke(e)
    }
}
