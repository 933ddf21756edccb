/*
 * Forwards an online-status request failure straight to the caller's error callback, without
 * showing a toast.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal suspend fun onUsersOnLineStatusError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
