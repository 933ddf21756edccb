/*
 * Wraps an ApiException callback so that it can be invoked like a function.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

class IsMasterError internal constructor(private val error: (ApiException) -> Unit) {
    operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
