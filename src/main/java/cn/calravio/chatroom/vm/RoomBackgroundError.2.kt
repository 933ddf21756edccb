package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Only forwards the error; no view-model field records this failure.
 */
internal fun handleRoomBackgroundError(onError: (ApiException) -> Unit, e: ApiException) {
    onError(e)
}
