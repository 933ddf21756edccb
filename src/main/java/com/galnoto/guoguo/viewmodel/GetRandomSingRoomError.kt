/*
 * Passes an ApiException to an optional callback, and invoking does nothing when that callback is
 * null.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

class GetRandomSingRoomError (
    private val error: ((ApiException) -> Unit)?
){
    suspend operator fun invoke(e: ApiException) {
        error?.invoke(e)
    }
}
