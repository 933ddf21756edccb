/*
 * Passes the exception to the optional error callback, or skips it when that callback is null.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal suspend fun headlineDataError(error: ((ApiException) -> Unit)?, e: ApiException) {
    error?.invoke(e)
}
