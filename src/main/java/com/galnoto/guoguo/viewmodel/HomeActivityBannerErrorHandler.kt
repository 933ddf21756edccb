/*
 * Forwards each ApiException to an optional error callback, and does nothing when none was given.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class HomeActivityBannerErrorHandler(
    private val error: ((ApiException) -> Unit)?
) {
    operator fun invoke(exception: ApiException) {
        error?.invoke(exception)
    }
}
