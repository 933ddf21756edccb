/*
 * Forwards an ApiException unchanged to the supplied error callback, with no handling of its own.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal inline fun deliverRoomListError(e: ApiException, error: (ApiException) -> Unit) =
        error.invoke(e)
