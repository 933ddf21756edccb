/*
 * Forwards a search ApiException to the given handler only; unlike the refuse path, nothing is
 * written to errorApi.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun roomPkSearchError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}

internal class RoomPkSearchError(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
