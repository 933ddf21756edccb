/*
 * Handles a failed user info request by calling the optional error callback with true; the
 * exception is not passed on.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun interface UserInfoError {
    suspend operator fun invoke(e: ApiException)
}

internal class UserInfoModelError(
    private val error: ((Boolean) -> Unit)?,
) : UserInfoError {
    override suspend fun invoke(e: ApiException) {
        error?.invoke(true)
    }
}
