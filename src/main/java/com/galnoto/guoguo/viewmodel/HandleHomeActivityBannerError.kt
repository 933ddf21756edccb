package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * Handles an error while fetching the home activity banner.
 */
fun handleHomeActivityBannerError(e: ApiException, onError: ((ApiException) -> Unit)?) {
    // A null onError drops the exception silently; it is not rethrown or logged here.
    onError?.invoke(e)
}
