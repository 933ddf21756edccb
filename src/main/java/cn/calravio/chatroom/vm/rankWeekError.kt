package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Only forwards to the caller; apiError is not set, unlike rechargeFirstError.
 */
suspend fun rankWeekError(error: (ApiException) -> Unit, e: ApiException) {
    error.invoke(e)
}
