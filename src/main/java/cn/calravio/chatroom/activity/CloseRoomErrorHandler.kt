/*
 * Accepts an ApiException and discards it, since invoke's body is empty.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

internal object CloseRoomErrorHandler : (ApiException) -> Unit {
    override fun invoke(apiException: ApiException) {
    }
}
