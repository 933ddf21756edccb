package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RoomBackgroundError(
    private val error: (ApiException) -> Unit,
) {
    suspend fun handle(
        e: ApiException
    ) {
        // Errors only reach the callback; unlike success, nothing is stored on auction.
        error.invoke(e)
    }
}
