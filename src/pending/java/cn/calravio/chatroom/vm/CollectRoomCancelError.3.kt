package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Holds no state, so collectRoomCancel is left unchanged when the request fails.
 */
class CollectRoomCancelError {

    // Errors are ignored here
    suspend operator fun invoke(e: ApiException) {
    }

}
