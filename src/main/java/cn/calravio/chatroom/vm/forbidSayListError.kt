/*
 * Forwards the ApiException to the required error callback and stores nothing.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModel.forbidSayListError(e: ApiException, error: (e: ApiException) -> Unit) {
    error.invoke(e)
}
