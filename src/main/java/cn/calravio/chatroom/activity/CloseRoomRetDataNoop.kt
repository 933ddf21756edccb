/*
 * Singleton callback that accepts a RetData value and ignores it.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

object CloseRoomRetDataNoop : (RetData) -> Unit {
    override fun invoke(p1: RetData) {
    }
}
