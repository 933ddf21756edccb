/*
 * Passes an ApiException from the keep-beat call to the given error callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

private fun MainViewModel.keepBeatError(e: ApiException,error: (ApiException) -> Unit) {
    error?.invoke(e)
}
