package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

/** 请求异常：交给调用方处理。 */
internal inline fun rankListByLabelError(
    e: ApiException,
    error: (ApiException) -> Unit
) = error(e)
