/*
 * Forwards an ApiException to an optional error callback, and does nothing when that callback is
 * null.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

private class FollowMasterListFailure(
    private val onError: ((ApiException) -> Unit)?,
) {
    operator fun invoke(exception: ApiException) {
        onError?.invoke(exception)
    }
}
