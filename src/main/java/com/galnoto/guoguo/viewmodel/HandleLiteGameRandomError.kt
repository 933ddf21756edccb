package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * Handles an error while fetching a random lite game.
 */
fun handleLiteGameRandomError(e: ApiException, onError: ((ApiException) -> Unit)?) {
    // The error is lost when onError is null; the exception is never rethrown.
    onError?.invoke(e)
}
