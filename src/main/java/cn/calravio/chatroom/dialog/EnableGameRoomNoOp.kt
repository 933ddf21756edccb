/*
 * Takes an ApiException and ignores it, so the call does nothing.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.net.exception.ApiException

internal object EnableGameRoomNoOp : (ApiException) -> Unit {
    override fun invoke(apiException: ApiException) = Unit
}
