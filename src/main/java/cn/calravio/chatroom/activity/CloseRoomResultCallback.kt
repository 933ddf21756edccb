/*
 * Stateless singleton success handler that receives the RetData result and ignores it.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

/**
 * [GameRoomActivity.closeRoom] 中 leaveRoom 的成功回调（空实现）。
 */
object CloseRoomResultCallback : (RetData) -> Unit {
    override fun invoke(result: RetData) {
    }
}
