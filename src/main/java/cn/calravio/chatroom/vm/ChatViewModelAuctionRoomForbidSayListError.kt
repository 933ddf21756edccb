/*
 * Hands a failed roomForbidSayList request's exception to the error callback, which is required
 * here.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun roomForbidSayListError(
    onError: (ApiException) -> Unit,
    e: ApiException
) {
    onError(e)
}
