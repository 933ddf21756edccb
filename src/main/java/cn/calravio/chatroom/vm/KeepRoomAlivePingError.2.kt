package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * A failed ping raises nothing further, so no retry starts here.
 */
class KeepRoomAlivePingError() {
    suspend operator fun invoke(e: ApiException) {
        // Ping failures are ignored.
    }
}
