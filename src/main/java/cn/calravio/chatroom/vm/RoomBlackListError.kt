/*
 * Passes an ApiException from the black list request to the caller's error callback, either
 * through a suspending wrapper or directly.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * @description  失败
 */
internal class RoomBlackListError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) = error.invoke(e)
}

internal fun handleRoomBlackListError(onError: (ApiException) -> Unit, e: ApiException) {
    onError(e)
}
