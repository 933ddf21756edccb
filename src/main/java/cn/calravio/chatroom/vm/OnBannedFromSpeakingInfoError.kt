/*
 * Forwards the ApiException unchanged to the supplied error callback, adding no handling of its
 * own.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun onBannedFromSpeakingInfoError(
    error: (ApiException) -> Unit,
    e: ApiException,
) {
    error(e)
}
