package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * Handles an error while fetching the lite game list.
 */
fun handleLiteGameListError(e: ApiException, onError: ((ApiException) -> Unit)?) {
    // A null onError means the caller gets no sign that the list fetch failed.
    onError?.invoke(e)
}
