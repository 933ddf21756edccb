/*
 * Forwards an ApiException from a failed sign-status fetch to the wrapped callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class FetchSignStatusError(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException): Unit = error(e)
}
