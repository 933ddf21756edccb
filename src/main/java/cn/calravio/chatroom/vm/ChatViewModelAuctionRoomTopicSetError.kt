/*
 * Forwards the room topic error to the callback, then stores it in apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 *房间话题设置提示
 */
internal suspend fun ChatViewModelAuction.roomTopicSetError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
    apiError.value = e
}
