/*
 * Passes the error message of a failed API call on to the given failure callback.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

internal class PasswordRedPacketErrorHandler(
    private val failure: (String?) -> Unit
) : (ApiException) -> Unit {
    override fun invoke(collectRoom: ApiException) {
        failure(collectRoom.errorMessage)
    }
}
