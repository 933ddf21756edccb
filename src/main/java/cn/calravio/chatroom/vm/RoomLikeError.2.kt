package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Holds no state; a failed like changes nothing in the view model.
 */
internal class RoomLikeError {
    suspend operator fun invoke(e: ApiException) {
        // Errors are ignored.
    }
}
