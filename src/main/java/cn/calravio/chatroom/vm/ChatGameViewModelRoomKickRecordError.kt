/*
 * Passes a room kick-record ApiException unchanged to the given error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal inline fun handleRoomKickRecordError(
    e: ApiException,
    onError: (ApiException) -> Unit,
) = onError(e)
