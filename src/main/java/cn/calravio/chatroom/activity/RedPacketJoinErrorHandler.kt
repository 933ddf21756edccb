/*
 * Adapts an ApiException into the caller's failure lambda by passing on only its errorMessage.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

/** 参加口令红包的错误回调 */
internal class RedPacketJoinErrorHandler(private val failure: (String?) -> Unit) : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
        failure(p1.errorMessage)
    }
}
