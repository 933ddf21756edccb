package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Only forwards the error; roomBlackList keeps its last successful value.
 */
internal fun handleRoomBlackListError(onError: (ApiException) -> Unit, e: ApiException) {
    onError(e)
}
