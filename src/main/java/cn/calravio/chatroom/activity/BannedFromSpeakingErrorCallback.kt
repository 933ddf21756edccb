/*
 * Singleton failure handler shared by every caller; it holds no state and drops the ApiException
 * it receives.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

/**
 * [GameRoomActivity.getBannedFromSpeakingInfo] 的失败回调（空实现）。
 */
object BannedFromSpeakingErrorCallback : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
    }
}
