/*
 * Forwards the API exception to the error callback, if one is given.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun handleActiveKouLingRedPacketError(e: ApiException, error: ((ApiException) -> Unit)?) {
    error?.invoke(e)
}
