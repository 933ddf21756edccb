/*
 * Swallows an ApiException: invoking it does nothing, so failures stay silent.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

object LeaveRoomErrorIgnorer : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
    }
}
