/*
 * Forwards a failed request's exception to the caller's error callback unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal fun handleKeFuServiceQuestionError(
    exception: ApiException,
    onError: (ApiException) -> Unit,
) {
    onError(exception)
}
