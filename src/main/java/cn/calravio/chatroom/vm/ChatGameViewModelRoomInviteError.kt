/*
 * Forwards a room-invite ApiException unchanged to the caller's error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal inline fun handleRoomInviteError(
    e: ApiException,
    onError: (ApiException) -> Unit,
) = onError(e)
