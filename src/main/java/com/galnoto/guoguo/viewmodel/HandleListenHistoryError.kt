package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * Handles an error while fetching listen history.
 */
fun handleListenHistoryError(e: ApiException, onError: ((ApiException) -> Unit)?) {
    // If no onError is supplied, the failure is swallowed here without a trace.
    onError?.invoke(e)
}
