/*
 * Wraps an ApiException handler so callers can invoke the wrapper like a function.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class CountFollowAndFansError(private val error: (ApiException) -> Unit) {
    operator fun invoke(e: ApiException) = error(e)
}
