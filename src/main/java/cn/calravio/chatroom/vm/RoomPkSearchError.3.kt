package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RoomPkSearchError(
    private val error: (ApiException) -> Unit
) {
    /**
     * Unlike the refuse handler, this leaves errorApi untouched and only calls back.
     */
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
