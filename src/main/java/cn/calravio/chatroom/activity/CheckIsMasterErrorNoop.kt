/*
 * Singleton callback that accepts an ApiException and ignores it.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

object CheckIsMasterErrorNoop : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
    }
}
