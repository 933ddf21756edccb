/*
 * Passes the API exception unchanged to the given error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun deliverBannedFromSpeakingInfoError(
    e: ApiException,
    error: (ApiException) -> Unit
) {
    error.invoke(e)
}
