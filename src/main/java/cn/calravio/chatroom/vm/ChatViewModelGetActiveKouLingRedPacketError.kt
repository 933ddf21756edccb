/*
 * Passes an ApiException to the optional error callback; when the callback is null, the exception
 * is dropped.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class ChatViewModelGetActiveKouLingRedPacketError(
    private val error: ((ApiException) -> Unit)?
) {
        fun invoke(e: ApiException) {
            if (error != null) {
                error.invoke(e)
            }
        }
}
