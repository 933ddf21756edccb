/*
 * Turns an API failure from joining a password red packet into the failure callback, passing on
 * the error message.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

internal class OnPasswordRedPacketJoinError(
    private val failure: (String?) -> Unit
) : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
        failure(p1.errorMessage)
    }
}
