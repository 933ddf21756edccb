/*
 * Forwards a dispatch room list API failure to the error callback, if given.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal fun handleRandomDispatchRoomListError(
    error: ((ApiException) -> Unit)?,
    e: ApiException
) {
    error?.invoke(e)
}
