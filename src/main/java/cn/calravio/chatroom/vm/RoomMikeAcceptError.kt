/*
 * Wraps an error callback so each ApiException is passed straight to it through a suspending call.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 回调处理器：接受麦位请求错误
 */
internal class RoomMikeAcceptError(
    private val onError: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException) {
        onError(e)
    }
}
