/*
 * Forwards a mike-queue ApiException unchanged to the caller's error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 上报排麦错误状态至 UI 层。
 */
private suspend fun notifyEnterMikeQueueError(e: ApiException, onError: (ApiException) -> Unit) {
    onError(e)
}
