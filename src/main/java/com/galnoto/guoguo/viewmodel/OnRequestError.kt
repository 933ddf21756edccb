package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * Receives the failure of a request.
 */
interface OnRequestError {
    operator fun invoke(apiException: ApiException)
}
