package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * Takes no callback, so callers never observe sign-in status failures.
 */
class SignStatusErrorHandler {
    // Errors while fetching the sign-in status are ignored.
    suspend operator fun invoke(e: ApiException) {
    }
}
