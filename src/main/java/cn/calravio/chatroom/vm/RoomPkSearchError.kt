package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Only the callback sees this exception; errorApi is left unchanged.
 */
internal suspend fun roomPkSearchError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
