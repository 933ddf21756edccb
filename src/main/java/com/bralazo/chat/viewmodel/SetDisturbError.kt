/*
 * Passes the ApiException from a failed do-not-disturb request unchanged to the error callback.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * 设置免打扰失败
 */
suspend fun setDisturbError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
