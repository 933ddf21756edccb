/*
 * Stateless singleton failure handler for leaving the room; any ApiException passed to it is
 * discarded.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

/**
 * [GameRoomActivity.closeRoom] 中 leaveRoom 的失败回调（空实现）。
 */
object CloseRoomErrorCallback : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
    }
}
