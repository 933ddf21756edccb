/*
 * Passes every ApiException to the optional error callback; a null callback swallows the
 * exception.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class MasterRecommendListErrorHandler(
    private val error: ((ApiException) -> Unit)?
) {
    operator fun invoke(exception: ApiException) {
        error?.invoke(exception)
    }
}
