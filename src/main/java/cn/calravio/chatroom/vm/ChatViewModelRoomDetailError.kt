/*
 * Passes the ApiException to the optional error callback and does nothing when no callback is
 * given.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModel.roomDetailError(e: ApiException, error: ((e: ApiException) -> Unit)? = null) {
    error?.run {
        this.invoke(e)
    }
}
