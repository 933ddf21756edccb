package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RoomMemberSearchError(
    private val error: ((ApiException) -> Unit),
) {
    /**
     * This only forwards the exception; no value on the auction is cleared or changed.
     */
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
