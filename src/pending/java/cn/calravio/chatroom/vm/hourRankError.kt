package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Passes the exception to the callback and returns its result instead of rethrowing it.
 */
private suspend fun hourRankError(it: ApiException, error: (ApiException) -> Unit) = error(it)
