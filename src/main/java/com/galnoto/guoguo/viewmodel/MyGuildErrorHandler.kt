package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * The callback takes no arguments, so callers learn only that a failure occurred.
 */
internal class MyGuildErrorHandler(
    private val error: () -> Unit
) {

    // The exception itself is ignored; only the callback is notified.
    suspend operator fun invoke(e: ApiException) {
        error()
    }
}
