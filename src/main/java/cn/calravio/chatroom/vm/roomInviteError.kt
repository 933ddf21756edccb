package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Hands the ApiException to the error callback without wrapping or translating it.
 */
private suspend fun roomInviteError(error: (ApiException) -> Unit, it: ApiException) {
    error(it)
}
