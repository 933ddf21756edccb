/*
 * Forwards the ApiException to the required error callback, nothing else.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun roomForbidSayListError(e: ApiException, error: (ApiException) -> Unit) {
    error.invoke(e)
}
