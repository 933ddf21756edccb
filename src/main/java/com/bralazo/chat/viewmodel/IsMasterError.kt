/*
 * Passes the ApiException from a failed isMaster query unchanged to the error callback.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * 查询 isMaster 失败
 */
suspend fun isMasterError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
