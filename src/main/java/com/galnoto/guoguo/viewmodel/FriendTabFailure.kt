/*
 * Forwards a friend tab ApiException to the optional error callback, and drops it when that
 * callback is null.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

private class FriendTabFailure(
    private val onError: ((ApiException) -> Unit)?,
) {
    operator fun invoke(exception: ApiException) {
        onError?.invoke(exception)
    }
}
