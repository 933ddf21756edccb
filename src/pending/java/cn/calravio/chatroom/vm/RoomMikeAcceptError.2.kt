package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RoomMikeAcceptError(
    private val error: ((ApiException) -> Unit),
) {
    /**
     * This only forwards the exception; roomMikeAccept keeps its previous value on failure.
     */
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
