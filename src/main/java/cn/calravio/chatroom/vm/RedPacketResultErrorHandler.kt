/*
 * Forwards each API error to the optional callback, so with no callback the error is dropped.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class RedPacketResultErrorHandler(private val error: ((ApiException) -> Unit)?) {
    suspend operator fun invoke(it: ApiException) {
        error?.invoke(it)
    }
}
