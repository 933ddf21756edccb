/*
 * Hands the ApiException unchanged to the caller's error callback, invoking it exactly once.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal suspend fun accountInfoError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
