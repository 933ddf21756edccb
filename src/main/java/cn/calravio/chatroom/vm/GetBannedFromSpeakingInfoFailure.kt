/*
 * Hands the banned-from-speaking lookup's ApiException straight to the caller's onError callback,
 * storing nothing.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModel2.getBannedFromSpeakingInfoFailure(
    e: ApiException,
    onError: (ApiException) -> Unit
) {
    onError(e)
}
