/*
 * Receives a RetData result and discards it; invocation has no effect.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

object LeaveRoomSuccessIgnorer : (RetData) -> Unit {
    override fun invoke(it: RetData) {
    }
}
