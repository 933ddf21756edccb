/*
 * Singleton callback that receives an ApiException and discards it without action.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

object CloseRoomErrorNoop : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
    }
}
