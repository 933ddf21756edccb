/*
 * Hands a first-recharge fetch failure straight to the error callback the caller supplies.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun fetchFirstRechargeInfoError(
    e: ApiException,
    error: (ApiException) -> Unit,
) {
    error(e)
}
