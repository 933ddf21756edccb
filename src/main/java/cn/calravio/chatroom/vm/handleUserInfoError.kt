/*
 * Passes a user info API failure to the optional error callback, skipping null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun handleUserInfoError(e: ApiException, error: ((e: ApiException) -> Unit)?) {
    error?.invoke(e)
}
