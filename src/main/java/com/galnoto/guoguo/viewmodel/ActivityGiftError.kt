/*
 * Passes the given ApiException straight to the error callback, unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal suspend fun activityGiftError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
