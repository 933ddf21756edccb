/*
 * Exposes the ApiException from a failed room application through applyRoomDataError's value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModel2.applyRoomError(e: ApiException) {
    applyRoomDataError.value = e
}
