/*
 * Passes a leave-room failure to the optional error callback. When the callback is null, the
 * exception is dropped silently.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun leaveRoomError(
    e: ApiException,
    error: ((ApiException) -> Unit)?,
) {
    error?.invoke(e)
}

class LeaveRoomError(
    private val error: ((ApiException) -> Unit)?
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        error?.invoke(e)
    }
}
