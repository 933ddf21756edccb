/*
 * Hands the given API exception unchanged to the caller's error callback, doing nothing else.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

suspend fun rankListWithoutNormalRecommendError(e: ApiException, onError: (ApiException) -> Unit){
    onError(e)
}
