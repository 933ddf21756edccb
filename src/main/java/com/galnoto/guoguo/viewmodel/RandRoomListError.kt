/*
 * Forwards an API failure to the error callback, if one is given.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal fun handleRandRoomListError(
    error: ((ApiException) -> Unit)?,
    e: ApiException
) {
    error?.invoke(e)
}
