/*
 * Forwards the ApiException to the required error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun handleRankOnlineError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
