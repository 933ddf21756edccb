/*
 * Wraps an ApiException handler so callers invoke the instance itself as a suspend function.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class RoomRankTopError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
