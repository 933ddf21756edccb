/*
 * Stores the ApiException in enterRoomError, replacing any earlier value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModel2.postEnterRoomError(e: ApiException) {
    enterRoomError.value = e
}
