/*
 * Stateless singleton failure handler for the info update on exit; the ApiException is discarded.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

/**
 * [GameRoomActivity.exitRoom] 中 updateInfo 的失败回调（空实现）。
 */
object ExitRoomErrorCallback : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
    }
}
