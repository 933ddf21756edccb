/*
 * Singleton callback that takes an ApiException and does no handling or logging.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

object EnterMikeQueueErrorNoop : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
    }
}
