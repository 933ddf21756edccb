/*
 * Passes the given ApiException straight to onError, adding no handling of its own.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun handleFirstRechargeError(e: ApiException, onError: (ApiException) -> Unit) {
    onError(e)
}
