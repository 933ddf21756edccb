/*
 * Forwards a random room request's API failure to the error callback, if given.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal fun handleRandomRoomIdError(
    error: ((ApiException) -> Unit)?,
    e: ApiException
) {
    error?.invoke(e)
}
