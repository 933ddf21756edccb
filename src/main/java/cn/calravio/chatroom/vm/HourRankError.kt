/*
 * Error step for the hour-rank request, which passes the exception to the callback unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun hourRankError(e: ApiException,error: (ApiException) -> Unit) {
    error(e)
}

private fun hourRankError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
