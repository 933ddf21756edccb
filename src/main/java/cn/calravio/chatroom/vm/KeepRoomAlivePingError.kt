/*
 * Ignores keep-alive ping failures: both the function and the callable class discard the
 * exception.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun keepRoomAlivePingError(e: ApiException) = Unit

class KeepRoomAlivePingError() {
    suspend operator fun invoke(e: ApiException) {
        // Ping failures are ignored.
    }
}
