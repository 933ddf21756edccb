/*
 * Stateless callback that takes an ApiException and returns without acting on it.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

object GetBannedErrorNoop : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
    }
}
