/*
 * Forwards a failed mike-queue entry unchanged to the caller's error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModel2.enterMikeQueueError(
    e: ApiException,
    error: (e: ApiException) -> Unit
) {

    error.invoke(e)
}
