/*
 * Hands the ApiException unchanged to the view model's apiError.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

suspend fun reportApiError(model: RecommendViewModel, e: ApiException) {
    model.apiError.setValue(e)
}
