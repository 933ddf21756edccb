/*
 * Hands the ApiException straight to the error callback and does nothing else.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun notifyFirstRechargeError(
    e: ApiException,
    error: (ApiException) -> Unit,
) {
    error.invoke(e)
}
