/*
 * Passes an ApiException to the caller's error callback, either through a suspending wrapper or
 * directly.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * @description  失败
 */
internal class RoomBackgroundError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) = error.invoke(e)
}

/**
 * This takes the callback and the exception in one call, where the wrapper takes them separately.
 */
internal fun handleRoomBackgroundError(onError: (ApiException) -> Unit, e: ApiException) {
    onError(e)
}
