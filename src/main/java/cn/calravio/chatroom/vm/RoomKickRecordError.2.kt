package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RoomKickRecordError(
    private val onError: (ApiException) -> Unit
) {
    /**
     * Forwards the error only; roomKickRecord keeps its last successful value.
     */
    suspend operator fun invoke(e: ApiException) {
        onError.invoke(e)
    }
}
